/*
 * One page of a paged list: the page number, a flag for whether another page follows, and the
 * items of type T. The list is kept by reference as set and is null until set.
 */
package com.lanvaro.bbs.domain.entity;

import java.util.List;

public class CommonList<T> {
    private int pageNum;
    private boolean hasNextPage;
    private List<T> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
