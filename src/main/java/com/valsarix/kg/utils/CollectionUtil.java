/*
 * Static helpers for lists, arrays and paging: null-tolerant emptiness checks, bounded index
 * lookup with a fallback value, element mapping, membership by Objects.equals, and slicing an
 * in-memory list into a Spring Page. The methods share no state and can be called in any order.
 */
package com.valsarix.kg.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.lang.Nullable;
import org.springframework.util.CollectionUtils;

public class CollectionUtil {

    /**
     * Relies on the collection's own contains, so duplicates are judged by its equality rules; the
     * return value tells whether the element was added.
     */
    public static <T> boolean addIfNotContains(Collection<T> collection,T t){
        if(!collection.contains(t)){
            collection.add(t);
            return true;
        }

        return false;
    }

    public static <T> boolean listIsNotEmpty(@Nullable List<T> list){
        return list != null && !list.isEmpty();
    }

    public static <T> boolean listIsEmpty(@Nullable List<T> list){
        return CollectionUtils.isEmpty(list);
    }

    public static <T> T getIndexOf(T[] arr,int index,T defaultValue){

        if(index < 0) return defaultValue;

        return arr != null && arr.length > index ? arr[index] : defaultValue;
    }

    public static <T> T getIndexOf(List<Map<String,Object>> collection, int index, Object defaultValue){
        return collection != null && collection.size() > index ? (T)collection.get(index) : (T)defaultValue;
    }

    public static <E,T> List<T> convert(Collection<E> collection, Function<? super E,T> function){
        return collection.stream().map(function).collect(Collectors.toList());
    }

    public static <T> Page<T> listConvertToPage(List<T> elements, Pageable pageable){

        // The offset is clamped to the list size, so a page past the end yields an empty slice:
        // with 25 elements and size 10, page 2 gives subList(20, 25), and page 3 clamps offset 30
        // to 25.
        int offset = (int)Math.min(pageable.getOffset(), elements.size());
        int end = (offset + pageable.getPageSize()) > elements.size() ? elements.size() : (offset + pageable.getPageSize());

        return new PageImpl<>(elements.subList(offset, end), pageable, elements.size());
    }

    public static <T> boolean equalsAny(T entity,List<T> compare){
        for(T t : compare){
            if(Objects.equals(entity,t)){
                return true;
            }
        }

        return false;
    }
}
