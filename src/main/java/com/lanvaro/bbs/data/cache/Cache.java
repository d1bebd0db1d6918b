package com.lanvaro.bbs.data.cache;

import java.util.Set;

/**
 * 缓存接口
 */
public interface Cache<K, V> {

    /**
     * 获取缓存的数据个数上限
     * @return
     */
    int getMaxSize();

    /**
     * 获取缓存的数据个数
     * @return
     */
    int size();

    /**
     * 根据key获取指定数据
     * @param key
     * @return
     */
    V get(K key);

    /**
     * 放入一个指定key的value
     * @param key
     * @param value
     * @return
     */
    V put(K key, V value);

    /**
     * 根据key值移除指定数据
     * @param key
     * @return
     */
    V remove(K key);

    /**
     * 清空所有缓存
     */
    void clear();

    /**
     * 判断是否存在某key
     * @param key
     * @return
     */
    boolean containsKey(K key);

    /**
     * 获取所有的key值
     * @return
     */
    Set<K> keySet();

}
