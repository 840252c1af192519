package com.taldetor.base.util;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 集合帮助类
 */
public class CollectionUtil {

    /**
     * Static helpers only.
     */
    private CollectionUtil() {
    }

    /**
     * Object[]判空
     *
     * @param arrays Object[]
     * @return 是否为空
     */
    public static boolean isEmptyOrNull(final Object[] arrays) {
        return (arrays == null) || (arrays.length == 0);
    }

    /**
     * Object[]判空
     *
     * @param arrays Object[]
     * @return 是否为空
     */
    public static boolean isEmptyNotNull(final Object[] arrays) {
        // True only for a non-null array of length zero. A null array gives false.
        return (arrays != null) && (arrays.length == 0);
    }

    /**
     * Object[]判空
     *
     * @param arrays Object[]
     * @return 是否为空
     */
    public static boolean isNotEmpty(final Object[] arrays) {
        return !isEmptyOrNull(arrays);
    }

    /**
     * Collection判空
     *
     * @param collection Collection
     * @return 是否为空
     */
    public static boolean isEmptyOrNull(final Collection<?> collection) {
        return (collection == null) || (collection.isEmpty());
    }

    /**
     * Collection判空
     *
     * @param collection Collection
     * @return 是否为空
     */
    public static boolean isEmptyNotNull(final Collection<?> collection) {
        // True only for a non-null empty collection.
        return (collection != null) && (collection.isEmpty());
    }

    /**
     * Collection判空
     *
     * @param collection Collection
     * @return 是否为空
     */
    public static boolean isNotEmpty(final Collection<?> collection) {
        return !isEmptyOrNull(collection);
    }

    /**
     * Map判空
     *
     * @param map Map
     * @return 是否为空
     */
    public static boolean isEmptyOrNull(final Map<?, ?> map) {
        return (map == null) || (map.isEmpty());
    }

    /**
     * Map判空
     *
     * @param map Map
     * @return 是否为空
     */
    public static boolean isEmptyNotNull(final Map<?, ?> map) {
        return (map != null) && (map.isEmpty());
    }

    /**
     * Map判空
     *
     * @param map Map
     * @return 是否为空
     */
    public static boolean isNotEmpty(final Map<?, ?> map) {
        return !isEmptyOrNull(map);
    }

    /**
     * 用分割符串连接集合里面的所有对象
     *
     * @param collection     集合
     * @param delimiter      分割符
     * @param defaultMessage 默认值
     * @return 连接后的字符串
     */
    public static CharSequence join(Iterable<String> collection, CharSequence delimiter, CharSequence defaultMessage) {
        return join(collection, one -> one, delimiter, defaultMessage);
    }

    /**
     * 用分割符串连接集合里面的所有对象,并作对象转换
     *
     * @param collection     集合
     * @param convertor      单个集合对象转换器
     * @param delimiter      分割符
     * @param defaultMessage 默认值
     * @param <A>            集合对象类型
     * @return 连接后的字符串
     */
    public static <A> CharSequence join(Iterable<A> collection, IConvertor.One<A, CharSequence> convertor,
                                        CharSequence delimiter, CharSequence defaultMessage) {
        // Null or empty input returns defaultMessage unchanged, and that may itself be null.
        if (collection == null) {
            return defaultMessage;
        }
        Iterator<A> iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return defaultMessage;
        }
        // SpannableStringBuilder keeps any spans carried by the parts and the delimiter.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The first item goes in without a delimiter, so delimiters fall only between items. a, b,
        // c joined with "," gives "a,b,c".
        builder.append(convertor.onHandle(iterator.next()));
        while (iterator.hasNext()) {
            builder.append(delimiter);
            builder.append(convertor.onHandle(iterator.next()));
        }

        return builder;
    }

    /**
     * 用分割符串连接键值对集合里面的所有对象,并作对象转换
     *
     * @param collection     集合
     * @param convertor      单个集合对象转换器
     * @param delimiter      分割符
     * @param defaultMessage 默认值
     * @param <A>            集合对象键类型
     * @param <B>            集合对象值类型
     * @return 连接后的字符串
     */
    public static <A, B> CharSequence join(Iterable<Map.Entry<A, B>> collection,
                                           IConvertor.Two<A, B, CharSequence> convertor,
                                           CharSequence delimiter, CharSequence defaultMessage) {
        // Same rules as the single-value join. Entries are joined in the iterable's order, and
        // each one passes key and value to the converter.
        if (collection == null) {
            return defaultMessage;
        }
        Iterator<Map.Entry<A, B>> iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return defaultMessage;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Map.Entry<A, B> entry = iterator.next();
        builder.append(convertor.onHandle(entry.getKey(), entry.getValue()));
        while (iterator.hasNext()) {
            builder.append(delimiter);
            entry = iterator.next();
            builder.append(convertor.onHandle(entry.getKey(), entry.getValue()));
        }

        return builder;
    }

    /**
     * 用分割符串连接集合里面的所有对象
     *
     * @param array          数组
     * @param delimiter      分割符
     * @param defaultMessage 默认值
     * @return 连接后的字符串
     */
    public static CharSequence join(CharSequence[] array, CharSequence delimiter, CharSequence defaultMessage) {
        return join(array, sequence -> sequence, delimiter, defaultMessage);
    }

    /**
     * 用分割符串连接集合里面的所有对象,并作对象转换
     *
     * @param array          数组
     * @param convertor      单个集合对象转换器
     * @param delimiter      分割符
     * @param defaultMessage 默认值
     * @param <A>            数组对象类型
     * @return 连接后的字符串
     */
    public static <A> CharSequence join(A[] array, IConvertor.One<A, CharSequence> convertor,
                                        CharSequence delimiter, CharSequence defaultMessage) {
        // A null or zero-length array returns defaultMessage.
        if (isEmptyOrNull(array)) {
            return defaultMessage;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(convertor.onHandle(array[0]));
        for (int i = 1; i < array.length; i++) {
            builder.append(delimiter);
            builder.append(convertor.onHandle(array[i]));
        }

        return builder;
    }

    /**
     * 将字符串以分割符拆分
     *
     * @param value  字符串
     * @param regex：拆分符
     */
    public static List<String> splitToList(CharSequence value, String regex) {
        return splitToList(value, regex, s -> s);
    }

    /**
     * 将字符串以分割符拆分成对象集合，并作对象转换
     *
     * @param value     字符串
     * @param regex     拆分符
     * @param <A>       转换后的对象类型
     * @param convertor 转换器
     */
    public static <A> List<A> splitToList(CharSequence value, String regex, IConvertor.One<String, A> convertor) {
        // The result is always a new mutable list, empty for null or empty input.
        List<A> list = new ArrayList<>();
        if (value == null) {
            return list;
        }

        if (TextUtils.isEmpty(value)) {
            return list;
        }

        // split takes a regex, so "." or "|" must be escaped. Trailing empty parts are dropped and
        // leading ones are kept: "a,b,," gives [a, b] and ",a" gives ["", a].
        String[] eles = value.toString().split(regex);
        for (String ele : eles) {
            list.add(convertor.onHandle(ele));
        }

        return list;
    }

    /**
     * 单个集合类型转换
     *
     * @param list      集合
     * @param convertor 转换器
     * @param <A>       集合对象类型
     * @param <B>       返回值的集合对象类型
     * @return 返回
     */
    public static <A, B> List<B> convert(Collection<A> list, IConvertor.One<A, B> convertor) {
        // The result is always a new list, empty for null or empty input, and in the source's
        // iteration order.
        List<B> genList = new ArrayList<>();
        if (list == null) {
            return genList;
        }

        if (list.isEmpty()) {
            return genList;
        }

        for (A a : list) {
            genList.add(convertor.onHandle(a));
        }
        return genList;
    }

    /**
     * 集合类型多对一转换
     *
     * @param aList     原集合
     * @param bList     原集合
     * @param convertor 转换器
     * @param <A>       原集合对象类型
     * @param <B>       原集合对象类型
     * @param <C>       返回值的集合对象类型
     * @return 返回
     */
    public static <A, B, C> List<C> convert(List<A> aList, List<B> bList, IConvertor.Two<A, B, C> convertor) {
        List<C> cList = new ArrayList<>();

        // If either list is null the result is empty, with no padding.
        if ((aList == null) || (bList == null)) {
            return cList;
        }

        int aSize = isEmptyOrNull(aList) ? 0 : aList.size();
        int bSize = isEmptyOrNull(bList) ? 0 : bList.size();
        // The loop runs to the longer list and passes null for the shorter side. Sizes 3 and 1
        // give 3 calls, with b null in the last two.
        int max = Math.max(aSize, bSize);

        A a;
        B b;
        for (int i = 0; i < max; i++) {
            a = (i > (aSize - 1)) ? null : aList.get(i);
            b = (i > (bSize - 1)) ? null : bList.get(i);

            cList.add(convertor.onHandle(a, b));
        }

        return cList;
    }

    /**
     * 集合类型多对一转换
     *
     * @param aList     原集合
     * @param bList     原集合
     * @param cList     原集合
     * @param convertor 转换器
     * @param <A>       原集合对象类型
     * @param <B>       原集合对象类型
     * @param <C>       原集合对象类型
     * @param <D>       返回值的集合对象类型
     */
    public static <A, B, C, D> List<D> convert(List<A> aList, List<B> bList,
                                               List<C> cList, IConvertor.Three<A, B, C, D> convertor) {
        List<D> dList = new ArrayList<>();

        // If any list is null the result is empty.
        if ((aList == null) || (bList == null) || (cList == null)) {
            return dList;
        }

        int aSize = isEmptyOrNull(aList) ? 0 : aList.size();
        int bSize = isEmptyOrNull(bList) ? 0 : bList.size();
        int cSize = isEmptyOrNull(cList) ? 0 : cList.size();
        int max = Math.max(Math.max(aSize, bSize), cSize);

        A a;
        B b;
        C c;
        for (int i = 0; i < max; i++) {
            a = (i > (aSize - 1)) ? null : aList.get(i);
            b = (i > (bSize - 1)) ? null : bList.get(i);
            // Indexes past the end of cList pass null for c.
            c = (i > (cSize - 1)) ? null : cList.get(i);

            dList.add(convertor.onHandle(a, b, c));
        }

        return dList;
    }

    /**
     * 集合类型多对一转换
     *
     * @param aList     原集合
     * @param bList     原集合
     * @param cList     原集合
     * @param dList     原集合
     * @param convertor 转换器
     * @param <A>       原集合对象类型
     * @param <B>       原集合对象类型
     * @param <C>       原集合对象类型
     * @param <D>       原集合对象类型
     * @param <E>       返回值的集合对象类型
     */
    public static <A, B, C, D, E> List<E> convert(List<A> aList, List<B> bList, List<C> cList,
                                                  List<D> dList, IConvertor.Four<A, B, C, D, E> convertor) {
        List<E> eList = new ArrayList<>();

        // If any list is null the result is empty.
        if ((aList == null) || (bList == null) || (cList == null) || (dList == null)) {
            return eList;
        }

        int aSize = isEmptyOrNull(aList) ? 0 : aList.size();
        int bSize = isEmptyOrNull(bList) ? 0 : bList.size();
        int cSize = isEmptyOrNull(cList) ? 0 : cList.size();
        int dSize = isEmptyOrNull(dList) ? 0 : dList.size();
        int max = Math.max(Math.max(aSize, bSize), Math.max(cSize, dSize));

        A a;
        B b;
        C c;
        D d;
        for (int i = 0; i < max; i++) {
            a = (i > (aSize - 1)) ? null : aList.get(i);
            b = (i > (bSize - 1)) ? null : bList.get(i);
            c = (i > (cSize - 1)) ? null : cList.get(i);
            // Indexes past the end of cList or dList pass null.
            d = (i > (dSize - 1)) ? null : dList.get(i);

            eList.add(convertor.onHandle(a, b, c, d));
        }

        return eList;
    }

    /**
     * 集合类型筛选
     *
     * @param collection 原集合
     * @param filter     筛选条件
     * @param <A>        原集合对象类型
     * @return 返回
     */
    public static <A> List<A> filter(Collection<A> collection, IConvertor.One<A, Boolean> filter) {
        // Integer.MAX_VALUE acts as no limit.
        return filter(collection, filter, Integer.MAX_VALUE);
    }

    /**
     * 集合类型筛选
     *
     * @param collection 原集合
     * @param filter     筛选条件
     * @param <A>        原集合对象类型
     * @return 返回
     */
    public static <A> List<A> filter(Collection<A> collection, IConvertor.One<A, Boolean> filter, int max) {
        List<A> newList = new ArrayList<>();
        if (collection == null) {
            return newList;
        }

        if (collection.isEmpty()) {
            return newList;
        }

        for (A a : collection) {
            // The limit is checked before each element is tested, so at most max matches are kept.
            // A max of 0 or less returns an empty list.
            if (newList.size() >= max) {
                return newList;
            }
            // The filter must not return null, because the Boolean is unboxed here.
            if (filter.onHandle(a)) {
                newList.add(a);
            }
        }
        return newList;
    }

    /**
     * 筛选符合条件的第一个元素
     *
     * @param collection 集合
     * @param filter     筛选条件
     * @param <A>        对象类型
     * @return 返回
     */
    public static <A> A filterFirst(Collection<A> collection, IConvertor.One<A, Boolean> filter) {
        // Null comes back both when nothing matches and when the matching element is itself null.
        List<A> newCollection = filter(collection, filter);
        if (newCollection.isEmpty()) {
            return null;
        }
        return newCollection.get(0);
    }

    /**
     * 筛选符合条件的最后一个元素
     *
     * @param collection 集合
     * @param filter     筛选条件
     * @param <A>        对象类型
     * @return 返回
     */
    public static <A> A filterLast(Collection<A> collection, IConvertor.One<A, Boolean> filter) {
        List<A> newCollection = filter(collection, filter);
        if (newCollection.isEmpty() == true) {
            return null;
        }
        // This is the last match in the collection's iteration order.
        return newCollection.get(newCollection.size() - 1);
    }

    /**
     * 数组类型筛选
     *
     * @param array  原数组
     * @param filter 筛选条件
     * @param <A>    原数组对象类型
     * @return 返回
     */
    public static <A> List<A> filter(A[] array, IConvertor.One<A, Boolean> filter) {
        return filter(array, filter, Integer.MAX_VALUE);
    }

    /**
     * 数组类型筛选
     *
     * @param array  原数组
     * @param filter 筛选条件
     * @param <A>    原数组对象类型
     */
    public static <A> List<A> filter(A[] array, IConvertor.One<A, Boolean> filter, int max) {
        List<A> newList = new ArrayList<>();
        if (CollectionUtil.isEmptyOrNull(array)) {
            return newList;
        }

        for (A a : array) {
            // Same limit rule as the collection version: a max of 0 or less returns an empty list.
            if (newList.size() >= max) {
                return newList;
            }
            if (filter.onHandle(a)) {
                newList.add(a);
            }
        }

        return newList;
    }

    /**
     * 筛选符合条件的第一个元素
     *
     * @param array  数组
     * @param filter 筛选条件
     * @param <A>    对象类型
     */
    public static <A> A filterFirst(A[] array, IConvertor.One<A, Boolean> filter) {
        // Null comes back both when nothing matches and when the matching element is null.
        List<A> newCollection = filter(array, filter);
        if (newCollection.isEmpty() == true) {
            return null;
        }
        return newCollection.get(0);
    }

    /**
     * 筛选符合条件的最后一个元素
     *
     * @param array  数组
     * @param filter 筛选条件
     * @param <A>    对象类型
     */
    public static <A> A filterLast(A[] array, IConvertor.One<A, Boolean> filter) {
        List<A> newCollection = filter(array, filter);
        if (newCollection.isEmpty() == true) {
            return null;
        }
        return newCollection.get(newCollection.size() - 1);
    }

    /**
     * Map根据key的不同筛选不同的值
     *
     * @param map    原集合
     * @param filter 筛选条件
     * @param <K>    原集合对象的key类型
     * @param <V>    原集合对象的value类型
     * @return 返回
     */
    public static <K, V> Map<K, V> filter(Map<K, V> map, IConvertor.Two<K, V, Boolean> filter) {
        return filter(map, filter, Integer.MAX_VALUE);
    }

    /**
     * Map根据key的不同筛选不同的值
     *
     * @param map    原集合
     * @param filter 筛选条件
     * @param <K>    原集合对象的key类型
     * @param <V>    原集合对象的value类型
     * @return 返回
     */
    public static <K, V> Map<K, V> filter(Map<K, V> map, IConvertor.Two<K, V, Boolean> filter, int max) {
        // The result is a HashMap, so the source map's iteration order is not kept.
        Map<K, V> newMap = new HashMap<>();
        if (isEmptyOrNull(map)) {
            return newMap;
        }

        for (Map.Entry<K, V> entry : map.entrySet()) {
            // Once max entries are kept, the remaining entries are skipped. If several entries
            // match, which ones are kept depends on the source map's order.
            if (newMap.size() >= max) {
                return newMap;
            }
            if (filter.onHandle(entry.getKey(), entry.getValue())) {
                newMap.put(entry.getKey(), entry.getValue());
            }
        }

        return newMap;
    }

    /**
     * 集合内是否包含满足条件的元素
     *
     * @param collection 原集合
     * @param filter     筛选条件
     * @param <A>        原集合对象类型
     * @return 返回
     */
    public static <A> boolean isContain(Collection<A> collection, IConvertor.One<A, Boolean> filter) {
        if (isEmptyOrNull(collection)) {
            return false;
        }
        for (A a : collection) {
            // Stops at the first match. Null or empty input gives false.
            if (filter.onHandle(a)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 数组内是否包含满足条件的元素
     *
     * @param array  原数组
     * @param filter 筛选条件
     * @param <A>    原数组对象类型
     * @return 返回
     */
    public static <A> boolean isContain(A[] array, IConvertor.One<A, Boolean> filter) {
        if (isEmptyOrNull(array)) {
            return false;
        }
        for (A a : array) {
            if (filter.onHandle(a)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取集合数据
     *
     * @param list         集合
     * @param index        下标
     * @param defaultValue 默认值
     * @param <A>          集合数据类型
     * @return 返回
     */
    public static <A> A get(List<A> list, int index, A defaultValue) {
        return get(list, index, one -> one, defaultValue);
    }

    /**
     * 获取集合数据
     *
     * @param list         集合
     * @param index        下标
     * @param convertor    转换器
     * @param defaultValue 默认值
     * @param <A>          集合数据类型
     * @param <B>          返回值类型
     * @return 返回
     */
    public static <A, B> B get(List<A> list, int index, IConvertor.One<A, B> convertor, B defaultValue) {
        // A null or empty list always gives defaultValue.
        if (isEmptyOrNull(list)) {
            return defaultValue;
        }

        // A negative or past-the-end index gives defaultValue, which skips the converter. A null
        // element at a valid index still goes through the converter.
        if (index < 0 || index >= list.size()) {
            return defaultValue;
        }

        return convertor.onHandle(list.get(index));
    }

    /**
     * 获取数组数据
     *
     * @param array        数组
     * @param index        下标
     * @param defaultValue 默认值
     * @param <A>          集合数据类型
     * @return 返回
     */
    public static <A> A get(A[] array, int index, A defaultValue) {
        return get(array, index, one -> one, defaultValue);
    }

    /**
     * 获取数组数据
     *
     * @param array        数组
     * @param index        下标
     * @param convertor    转换器
     * @param defaultValue 默认值
     * @param <A>          数组数据类型
     * @param <B>          返回值类型
     * @return 返回
     */
    public static <A, B> B get(A[] array, int index, IConvertor.One<A, B> convertor, B defaultValue) {
        if (isEmptyOrNull(array)) {
            return defaultValue;
        }

        // A negative or past-the-end index gives defaultValue without calling the converter.
        if (index < 0 || index >= array.length) {
            return defaultValue;
        }

        return convertor.onHandle(array[index]);
    }

}
