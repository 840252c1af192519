/*
 * Declares a family of callback interfaces, from Zero to Ten, each with one void onListen method
 * that takes that many arguments, so any of them can be written as a lambda. They mirror
 * IConvertor but return nothing; InfiniteViewPagerHelper keeps a Two<Integer, Integer> and calls
 * it with the pager's current item and the matching index in the caller's data list.
 */
package com.taldetor.base.util;

/**
 * 监听事件接口
 *
 */

public interface IListener {

    interface Zero extends IListener {
        void onListen();
    }

    interface One<T> extends IListener {
        void onListen(T t);
    }

    interface Two<T, U> extends IListener {
        void onListen(T t, U u);
    }

    interface Three<T, U, V> extends IListener {
        void onListen(T t, U u, V v);
    }

    interface Four<T, U, V, W> extends IListener {
        void onListen(T t, U u, V v, W w);
    }

    interface Five<T, U, V, W, X> extends IListener {
        void onListen(T t, U u, V v, W w, X x);
    }

    interface Six<T, U, V, W, X, Y> extends IListener {
        void onListen(T t, U u, V v, W w, X x, Y y);
    }

    interface Seven<T, U, V, W, X, Y, Z> extends IListener {
        void onListen(T t, U u, V v, W w, X x, Y y, Z z);
    }

    interface Eight<T, U, V, W, X, Y, Z, O> extends IListener {
        void onListen(T t, U u, V v, W w, X x, Y y, Z z, O o);
    }

    interface Nine<T, U, V, W, X, Y, Z, O, P> extends IListener {
        void onListen(T t, U u, V v, W w, X x, Y y, Z z, O o, P p);
    }

    interface Ten<T, U, V, W, X, Y, Z, O, P, Q> extends IListener {
        void onListen(T t, U u, V v, W w, X x, Y y, Z z, O o, P p, Q q);
    }
}
