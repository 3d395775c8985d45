/*
 * Contract for inserting, deleting, updating and listing stored entities of one type.
 */
package com.nordavel.lijiang.android.DataBase;

import java.util.List;

public interface BaseHelper<T> {
    void insert(T t);

    void delete(T t);

    void update(T t);

    List<T> queryAll();

    List<T> queryById(Long id);
}
