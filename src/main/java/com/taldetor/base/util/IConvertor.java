/*
 * Declares a family of callback interfaces, from Zero to Ten, each with one onHandle method that
 * takes that many arguments and returns a value of the last type parameter Z. Since each has a
 * single abstract method, any of them can be written as a lambda; FormatUtil.format takes a
 * One<Double, Boolean> lambda that decides whether a number is shown or replaced by the default
 * text.
 */
package com.taldetor.base.util;

/**
 * 转换接口
 *
 */

public interface IConvertor {

    interface Zero<Z> extends IConvertor {
        Z onHandle();
    }

    interface One<A, Z> extends IConvertor {
        Z onHandle(A o);
    }

    interface Two<A, B, Z> extends IConvertor {
        Z onHandle(A a, B b);
    }

    interface Three<A, B, C, Z> extends IConvertor {
        Z onHandle(A a, B b, C c);
    }

    interface Four<A, B, C, D, Z> extends IConvertor {
        Z onHandle(A a, B b, C c, D d);
    }

    interface Five<A, B, C, D, E, Z> extends IConvertor {
        Z onHandle(A a, B b, C c, D d, E e);
    }

    interface Six<A, B, C, D, E, F, Z> extends IConvertor {
        Z onHandle(A a, B b, C c, D d, E e, F f);
    }

    interface Seven<A, B, C, D, E, F, G, Z> extends IConvertor {
        Z onHandle(A a, B b, C c, D d, E e, F f, G g);
    }

    interface Eight<A, B, C, D, E, F, G, H, Z> extends IConvertor {
        Z onHandle(A a, B b, C c, D d, E e, F f, G g, H h);
    }

    interface Nine<A, B, C, D, E, F, G, H, I, Z> extends IConvertor {
        Z onHandle(A a, B b, C c, D d, E e, F f, G g, H h, I i);
    }

    interface Ten<A, B, C, D, E, F, G, H, I, J, Z> extends IConvertor {
        Z onHandle(A a, B b, C c, D d, E e, F f, G g, H h, I i, J j);
    }
}
