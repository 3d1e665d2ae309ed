package it.reply.loyalty.card.sdk.manager.utility;

import java.lang.reflect.Array;

/**
 * Null-tolerant helpers that concatenate and shallow-clone arrays.
 */
public class ArrayUtility {

    /**
     * <p>Adds all the elements of the given arrays into a new array.</p>
     * <p>The new array contains all of the element of {@code array1} followed
     * by all of the elements {@code array2}. When an array is returned, it is always
     * a new array.</p>
     *
     * <pre>
     * ArrayUtility.addAll(null, null)     = null
     * ArrayUtility.addAll(array1, null)   = clone(array1)
     * ArrayUtility.addAll(null, array2)   = clone(array2)
     * ArrayUtility.addAll([], [])         = []
     * ArrayUtility.addAll([null], [null]) = [null, null]
     * ArrayUtility.addAll(["a", "b", "c"], ["1", "2", "3"]) = ["a", "b", "c", "1", "2", "3"]
     * </pre>
     *
     * @param <T>    the component type of the array
     * @param array1 the first array whose elements are added to the new array, may be {@code null}
     * @param array2 the second array whose elements are added to the new array, may be {@code null}
     * @return The new array, {@code null} if both arrays are {@code null}.
     * The type of the new array is the type of the first array,
     * unless the first array is null, in which case the type is the same as the second array.
     * @throws IllegalArgumentException if the array types are incompatible
     */
    public static <T> T[] addAll(T[] array1, T... array2) {
        if (array1 == null) {
            return clone(array2);
        } else if (array2 == null) {
            return clone(array1);
        }
        // The result takes array1's runtime component type, so array2's elements must be storable
        // in it.
        final Class<?> type1 = array1.getClass().getComponentType();
        @SuppressWarnings("unchecked") // OK, because array is of type T
        final T[] joinedArray = (T[]) Array.newInstance(type1, array1.length + array2.length);
        System.arraycopy(array1, 0, joinedArray, 0, array1.length);
        try {
            System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
        } catch (final ArrayStoreException ase) {
            // Check if problem was due to incompatible types
            /*
             * We do this here, rather than before the copy because:
             * - it would be a wasted check most of the time
             * - safer, in case check turns out to be too strict
             */
            final Class<?> type2 = array2.getClass().getComponentType();
            // Example: a String[] plus an Integer[] ends here with IllegalArgumentException.
            if (!type1.isAssignableFrom(type2)) {
                throw new IllegalArgumentException("Cannot store " + type2.getName() + " in an array of "
                        + type1.getName(), ase);
            }
            throw ase; // No, so rethrow original
        }
        return joinedArray;
    }


    /**
     * <p> Shallow clones an array returning a typecast result and handling
     * {@code null}. </p>
     *
     * <p> The objects in the array are not cloned, thus there is no special
     * handling for multi-dimensional arrays. </p>
     *
     * <p> This method returns {@code null} for a {@code null} input array.
     * </p>
     *
     * @param <T>
     *            the component type of the array
     * @param array
     *            the array to shallow clone, may be {@code null}
     * @return the cloned array, {@code null} if {@code null} input
     */
    public static <T> T[] clone(final T[] array) {
        if (array == null) {
            return null;
        }
        return array.clone();
    }

    /**
     * <p> Shallow clones an array returning a typecast result and handling
     * {@code null}. </p>
     *
     * <p> The objects in the array are not cloned, thus there is no special
     * handling for multi-dimensional arrays. </p>
     *
     * <p> This method returns {@code null} for a {@code null} input array.
     * </p>
     *
     * @param array
     *            the array to shallow clone, may be {@code null}
     * @return the cloned array, {@code null} if {@code null} input
     */
    public static byte[] clone(final byte[] array) {
        if (array == null) {
            return null;
        }
        return array.clone();
    }


    /**
     * Same null rules as the generic addAll: both null gives null, one null gives a copy of the
     * other, otherwise a new array with array1 then array2. Called with array1 alone, array2 is an
     * empty varargs array, not null, so the result is a copy of array1.
     */
    public static byte[] addAll(byte[] array1, byte... array2) {
        if (array1 == null) {
            return clone(array2);
        } else if (array2 == null) {
            return clone(array1);
        }
        byte[] joinedArray = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, joinedArray, 0, array1.length);
        System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
        return joinedArray;
    }
}
