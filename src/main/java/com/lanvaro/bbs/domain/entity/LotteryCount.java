/*
 * Holds one integer count, surplusNum, which reads as 0 until the setter is called.
 */
package com.lanvaro.bbs.domain.entity;

public class LotteryCount {
   private int surplusNum;

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }
}
