/*
 * Groups four values of possibly different types into one immutable object, so a method can return
 * them together through public final fields.
 */
package com.taldetor.base.util;

/**
 * 多值容器，用于一次返回多个值
 */
public interface IField {

    class Four<A, B, C, D> implements IField {
        public final A first;
        public final B second;
        public final C third;
        public final D fourth;

        public Four(A first, B second, C third, D fourth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }
    }
}
