package com.veltenex.log;

/**
 * Mapping Object K onto Object T transformation mapper.
 */
public interface Mapper<T, K> {
    /**
     * Default mapping method for transformation.
     * @param elem K to be transformed into desired type T
     * @return T representation of elem of type K for transformation.
     */
    T map(K elem);
}
