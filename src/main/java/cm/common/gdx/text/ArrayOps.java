/*
 * Static helpers that search, count, match, check uniqueness, sort, trim and copy a_2 arrays and
 * java.util lists, plus one row-layout helper. Most a_2 loops run an index from 0 up to b and read
 * items through a(i). Matching is handed to PairMatcher or ArrayFilter callbacks, which receive
 * either a selector value or the item's index. The class keeps no state of its own. Null handling
 * differs by method: some treat a null array as empty and others read it directly.
 */
package cm.common.gdx.text;

import cm.common.util.array.ArrayFilter;
import cm.common.util.array.ArrayUtils;
import cm.common.util.array.PairMatcher;

import com.badlogic.gdx.math.f;
import com.badlogic.gdx.utils.a_2;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Inheriting ArrayUtils lets these helpers use OBJECT_COMPARATOR and the inherited list form of
 * clearFromEnd unqualified.
 */
public final class ArrayOps extends ArrayUtils {

    // Returns the last element without removing it
    public static <T> T pop( final a_2<T> stack ) {
        // When b is 0 or below, this returns null without calling a; a stored null element also
        // comes back as null, so the two cases look the same.
        return stack.b > 0 ? stack.a( stack.b - 1 ) : null;
    }


    /**
     * Every pair i < j is compared with OBJECT_COMPARATOR, so the cost grows with the square of b.
     * The method returns false at the first non-null element that compares as 0 to a later one,
     * and true otherwise. Example: in [x, null, y] with y equal to x, it returns false at i 0, j
     * 2; the later element passed to compare may itself be null.
     */
    public static boolean isUniqueByComparator( final a_2<?> array ) {
        final Comparator<Object> c = OBJECT_COMPARATOR;

        Object object;
        for( int i = 0, n = array.b; i < n; i++ ) {
            object = array.a( i );
            for( int j = i + 1; j < n; j++ ) {
                // The first equal pair with a non-null element decides the result; null elements
                // are skipped.
                if( object != null && c.compare( object, array.a( j ) ) == 0 ) {
                    // A repeated null element still counts as unique
                    return object == null;
                }
            }
        }
        return true;
    }


    public static boolean isUniqueByEquals( final java.util.Collection<?> list ) {
        // The collection is flattened with toArray into a new a_2 and checked by the equals-based
        // overload below.
        return isUniqueByEquals( new a_2<Object>( list.toArray() ) );
    }

    /** The array's elements as a list without the nulls at its end, at most 50 like the list form. */
    public static <T> java.util.ArrayList<T> clearFromEnd( final T[] array ) {
        // n steps back over trailing nulls only, so [a, null, b, null, null] gives n 3 and the
        // list [a, null, b].
        int n = array.length;
        while( n > 0 && array[n - 1] == null ) n--;
        // Arrays.asList and subList are views of the array, so they are copied into a fresh
        // ArrayList before the list form trims it, leaving the array unchanged.
        return clearFromEnd( new java.util.ArrayList<T>( java.util.Arrays.asList( array ).subList( 0, n ) ) );
    }

    /**
     * Same pairwise scan as isUniqueByComparator, but the earlier element's equals decides what
     * counts as a repeat; the method returns false at the first repeat.
     */
    public static boolean isUniqueByEquals( final a_2<?> array ) {
        Object object;
        for( int i = 0, n = array.b; i < n; i++ ) {
            object = array.a( i );
            for( int j = i + 1; j < n; j++ ) {
                // Null elements may sit at any index; they are skipped as the left-hand side.
                if( object != null && object.equals( array.a( j ) ) ) {
                    // A repeated null element still counts as unique
                    return object == null;
                }
            }
        }
        return true;
    }

    public static <T> void fillFrom( final a_2<T> array, final List<T> list ) {
        // c receives the list size before any element is appended, and items then follow in list
        // index order.
        array.c( list.size() );
        for( int i = 0, n = list.size(); i < n; i++ ) {
            array.a( list.get( i ) );
        }
    }

    /**
     * Null entries among the arguments are skipped; each remaining array gets d().
     */
    public static void clearAll( a_2<?>... all ) {
        for( a_2<?> array : all ) {
            if( array != null ) {
                array.d();
            }
        }
    }

    public static <T> void sortInPlace( final a_2<T> array, final Comparator<? super T> comparator ) {
        if( array != null ) {
            T item1;
            T item2;
            // len is b minus 1, so an array of 0 or 1 elements makes no comparisons and the loop
            // ends after one pass.
            final int len = array.b - 1;
            boolean swapped = true;
            // Bubble sort: repeat passes until one makes no swap
            while( swapped ) {
                swapped = false;
                for( int i = 0; i < len; i++ ) {
                    item1 = array.a( i );
                    item2 = array.a( i + 1 );

                    // Only a strictly positive result swaps, so equal elements keep their order.
                    // Example: [3, 1, 2] becomes [1, 3, 2] and then [1, 2, 3] in the first pass;
                    // the second pass makes no swap and ends the loop.
                    if( comparator.compare( item1, item2 ) > 0 ) {
                        array.a( i, item2 );
                        array.a( i + 1, item1 );
                        swapped = true;
                    }
                }
            }
        }
    }

    public static <T> a_2<? super T> copyInto( final a_2<T> src, final a_2<? super T> dst ) {
        // dst is emptied with d() before the copy and returned, so calls can be chained.
        dst.d();
        for( int i = 0, n = src.b; i < n; i++ ) {
            dst.a( src.a( i ) );
        }
        return dst;
    }

    /**
     * A null array gives null, and so does a match on a null element; callers cannot tell either
     * case from no match.
     */
    public static <T, S> T findFirst( final a_2<? extends T> array, final S supplement, final PairMatcher<T, S> matcher ) {
        if( array != null ) {
            for( int i = 0, n = array.b; i < n; i++ ) {
                final T item = array.a( i );
                if( matcher.test( item, supplement ) ) {
                    return item;
                }
            }
        }

        return null;
    }

    /** How many items of list match selector. */
    public static <T, S> int countMatching( final List<T> list, final S selector, final PairMatcher<? super T, ? super S> matcher ) {
        int result = 0;
        // A null list counts as 0 matches.
        if( list != null ) for( T t : list ) if( matcher.test( t, selector ) ) result++;
        return result;
    }

    public static <T, S> int countMatching( final a_2<T> array, final S selector, final PairMatcher<T, S> matcher ) {
        int result = 0;

        if( array != null ) {
            T item;
            for( int i = 0, n = array.b; i < n; i++ ) {
                item = array.a( i );
                if( matcher.test( item, selector ) ) {
                    result++;
                }
            }
        }

        return result;
    }

    public static <T, S> boolean anyMatch( final a_2<? extends T> array, final ArrayFilter<T> selector ) {
        boolean result = false;

        // Unlike findFirst, this reads array without a null check; selector gets each item with
        // its index, and the scan stops at the first true.
        for( int i = 0, n = array.b; i < n; i++ ) {
            final T item = array.a( i );
            if( selector.test( item, i ) ) {
                result = true;
                break;
            }
        }

        return result;
    }


    public static <T> boolean anyMatchAcross( final ArrayFilter<T> selector,
                                              final a_2<? extends T> array1,
                                              final a_2<? extends T> array2,
                                              final a_2<? extends T> array3,
                                              final a_2<? extends T> array4,
                                              final a_2<? extends T> array5,
                                              final a_2<? extends T> array6,
                                              final a_2<? extends T> array7,
                                              final a_2<? extends T> array8,
                                              final a_2<? extends T> array9,
                                              final a_2<? extends T> array10,
                                              final a_2<? extends T> array11 ) {
        // || short-circuits, so arrays after the first one with a match are never scanned.
        return anyMatch( array1, selector )
                || anyMatch( array2, selector )
                || anyMatch( array3, selector )
                || anyMatch( array4, selector )
                || anyMatch( array5, selector )
                || anyMatch( array6, selector )
                || anyMatch( array7, selector )
                || anyMatch( array8, selector )
                || anyMatch( array9, selector )
                || anyMatch( array10, selector )
                || anyMatch( array11, selector );
    }

    public static <T> void forEachIndexed( final ArrayFilter<T> apply, final a_2<? extends T> array ) {
        for( int i = 0, n = array.b; i < n; i++ ) {
            // The boolean from test is ignored; the filter serves only as a per-item callback with
            // the index.
            apply.test( array.a( i ), i );
        }
    }

    /** The three-array form of the one below: the first match in a1, else in a2, else in a3. */
    public static <T, S> T findFirstInAll( final PairMatcher<T, S> matcher, final S selector,
                                           final a_2<? extends T> a1, final a_2<? extends T> a2, final a_2<? extends T> a3 ) {
        // This gives the same results as findFirstInThree.
        T result = findFirstIn( matcher, selector, a1 );
        if( result == null ) result = findFirstIn( matcher, selector, a2 );
        return result == null ? findFirstIn( matcher, selector, a3 ) : result;
    }

    public static <T, S> T findFirstInAll( final PairMatcher<T, S> matcher,
                                           final S selector,
                                           final a_2<? extends T> a1,
                                           final a_2<? extends T> a2,
                                           final a_2<? extends T> a3,
                                           final a_2<? extends T> a4,
                                           final a_2<? extends T> a5,
                                           final a_2<? extends T> a6,
                                           final a_2<? extends T> a7,
                                           final a_2<? extends T> a8,
                                           final a_2<? extends T> a9,
                                           final a_2<? extends T> a10,
                                           final a_2<? extends T> a11 ) {

        // Each nested step runs only while result is still null, so the first array yielding a
        // non-null match wins; a match on a null element cannot stop the search, which moves on to
        // the next array.
        T result = findFirstIn( matcher, selector, a1 );

        if( result == null ) {
            result = findFirstIn( matcher, selector, a2 );
            if( result == null ) {
                result = findFirstIn( matcher, selector, a3 );
                if( result == null ) {
                    result = findFirstIn( matcher, selector, a4 );
                    if( result == null ) {
                        result = findFirstIn( matcher, selector, a5 );
                        if( result == null ) {
                            result = findFirstIn( matcher, selector, a6 );
                            if( result == null ) {
                                result = findFirstIn( matcher, selector, a7 );
                                if( result == null ) {
                                    result = findFirstIn( matcher, selector, a8 );
                                    if( result == null ) {
                                        result = findFirstIn( matcher, selector, a9 );
                                        if( result == null ) {
                                            result = findFirstIn( matcher, selector, a10 );
                                            if( result == null ) {
                                                result = findFirstIn( matcher, selector, a11 );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


        return result;
    }

    public static <T, S> T findFirstInThree( final PairMatcher<T, S> matcher,
                                             final S selector,
                                             final a_2<? extends T> a1,
                                             final a_2<? extends T> a2,
                                             final a_2<? extends T> a3 ) {

        T result = findFirstIn( matcher, selector, a1 );

        if( result == null ) {
            result = findFirstIn( matcher, selector, a2 );
            if( result == null ) {
                result = findFirstIn( matcher, selector, a3 );
            }
        }

        return result;
    }


    public static <T, S> T findFirstIn( final PairMatcher<T, S> matcher, final S selector, final a_2<? extends T> array ) {
        T result = null;

        for( int i = 0, n = array.b; i < n; i++ ) {
            if( matcher.test( array.a( i ), selector ) ) {
                result = array.a( i );
                break;
            }
        }

        return result;
    }

    public static boolean isMapEmpty( final Map map ) {
        // A null map counts as empty.
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty( final a_2<T> array ) {
        return array == null || array.b == 0;
    }

    public static boolean isEmpty( final java.util.Collection<?> list ) { return list == null || list.isEmpty(); }

    public static <T> T first( final a_2<T> array ) {
        // Unlike getOrNull, this does not accept a null array.
        return array.b == 0 ? null : array.a( 0 );
    }

    public static <T> T second( final a_2<T> array ) {
        return array.b <= 1 ? null : array.a( 1 );
    }


    public static <T> T getOrNull( final a_2<T> array, final int id ) {
        // Example: an id of -1, an id equal to b, or a null array each give null.
        return ( array != null && id >= 0 && id < array.b ) ? array.a( id ) : null;
    }

    public static int indexOf( final a_2<?> array, final Object subject ) {
        int result = -1;
        for( int i = 0, n = array.b; i < n; i++ ) {
            // The comparison uses identity (==), so an equal but distinct object gives -1, the
            // same result as absence.
            if( array.a( i ) == subject ) {
                result = i;
                break;
            }
        }
        return result;
    }

    public static <T> void addAllTo( final a_2<T> array, List<T> list ) {
        for( T t : array ) {
            list.add( t );
        }
    }

    public static void toArrayInto( final List list, final a_2 array ) {

        // List.toArray fills the array that d returns when it is long enough; if it is shorter,
        // toArray allocates a new array, which this method discards.
        list.toArray( array.d( list.size() ) );
    }

    // Removes and returns the element at the index that f.b picks below the size
    public static <T> T last( final a_2<T> array ) {
        // A null array, or b of 0 or less, returns null before f.b is consulted.
        return array == null || array.b <= 0 ? null : array.b( f.b( array.b - 1 ) );
    }

    public static boolean addIfAbsent( final a_2 array, final Object o ) {
        boolean result = false;
        // o is appended only when a(o, false) returns false, and the return value says whether it
        // was appended.
        if( !array.a( o, false ) ) {
            array.a( o );
            result = true;
        }
        return result;
    }

    public static <T, S> boolean removeMatching( final a_2<T> array, final S selector, final PairMatcher<T, S> matcher ) {
        boolean result = false;

        // Walking from the top index down means a removal at i cannot shift an element that has
        // not been tested yet.
        for( int i = array.b - 1; i >= 0; i-- ) {
            final T item = array.a( i );
            if( matcher.test( item, selector ) ) {
                array.b( i );
                result = true;
            }
        }

        return result;
    }

    public static <T> a_2<T> clearFromEnd( final a_2<T> vector ) {
        if( vector != null ) {
            // Removes from the end until at most 50 elements remain
            for( int size = vector.b; 51 <= size; size-- ) {
                vector.b( size - 1 );
            }
        }

        return vector;
    }


    /** A copy of list that later changes to either leave the other alone. */
    public static <T> List<T> copyOf( final List<T> list ) {
        // The copy is shallow: both lists hold the same element objects.
        return new java.util.ArrayList<T>( list );
    }

    /** The list itself, as the List that collectors fill (FingerprintsMinigameScreen reads what they add); ArrayUtils.toList copies. */
    public static <T> List<T> toList( final List<T> list ) {
        return list;
    }

    /** True when an item of list matches one of others. */
    public static <T> boolean containsMatching( final List<T> list, final List<T> others, final PairMatcher<? super T, ? super T> matcher ) {
        // Tests matcher(t, other) for every pair across the two lists and returns at the first
        // true; an empty list on either side gives false.
        for( T t : list ) for( T other : others ) if( matcher.test( t, other ) ) return true;
        return false;
    }

    /** Removes the items of list that match one of others. */
    public static <T> boolean removeMatching( final List<T> list, final List<T> others, final PairMatcher<? super T, ? super T> matcher ) {
        boolean result = false;
        for( int i = list.size() - 1; i >= 0; i-- ) {
            // Each item is wrapped in a one-element subList so containsMatching can test it, and
            // going from the end down keeps remove(i) from shifting items not yet visited.
            // Example: [a, b, c] with others [b] removes only b and returns true.
            if( containsMatching( list.subList( i, i + 1 ), others, matcher ) ) {
                list.remove( i );
                result = true;
            }
        }
        return result;
    }

    public static <T, S> boolean containsMatching( final a_2<T> array, final S selector, final PairMatcher<? super T, S> matcher ) {
        boolean result = false;

        for( int i = 0, n = array.b; i < n; i++ ) {
            T t = array.a( i );

            if( matcher.test( t, selector ) ) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static <T> void addIfNotNull( final a_2<T> array, final T item ) {
        // A null item is dropped instead of being appended.
        if( item != null ) {
            array.a( item );
        }
    }

    /** Tests every ordered pair of the list's items: (a, b) and (b, a), never an item with itself. */
    public static <T> void forEachPair( final List<? extends T> list, final PairMatcher<? super T, ? super T> matcher ) {
        // This makes n·(n−1) calls and ignores their results, so three items give six calls.
        for( int i = 0; i < list.size(); i++ )
            for( int j = 0; j < list.size(); j++ ) if( i != j ) matcher.test( list.get( i ), list.get( j ) );
    }

    /** How many of the list's items the filter accepts. */
    public static <T> int countMatches( final List<? extends T> list, final ArrayFilter<T> filter ) {
        int count = 0;
        // The filter receives each item together with its index.
        for( int i = 0; i < list.size(); i++ ) if( filter.test( list.get( i ), i ) ) count++;
        return count;
    }

    /** Whether any pair of the list's items matches. */
    public static <T> boolean anyMatch( final List<? extends T> list, final PairMatcher<? super T, ? super T> matcher ) {
        // Only pairs with i before j are tested, each once in list order; three items give at most
        // three calls, and fewer than two items give false.
        for( int i = 0; i < list.size(); i++ )
            for( int j = i + 1; j < list.size(); j++ ) if( matcher.test( list.get( i ), list.get( j ) ) ) return true;
        return false;
    }

    /** Adds up to count constants of the items' enum that the list lacks, in declaration order. */
    @SuppressWarnings( "unchecked" )
    public static <T extends Enum<T>> void addIfAbsent( final List<T> list, final int count ) {
        // The enum class comes from the first item, so an empty list cannot name it and nothing is
        // added.
        if( list.isEmpty() ) return;
        int added = 0;
        // getDeclaringClass, not getClass, keeps this working for constants with their own bodies.
        // Example: for enum {A, B, C, D}, list [B] and count 2, this appends A and then C, giving
        // [B, A, C]; a count of 0 or less adds nothing.
        for( T constant : list.get( 0 ).getDeclaringClass().getEnumConstants() ) {
            if( added >= count ) break;
            if( !list.contains( constant ) ) {
                list.add( constant );
                added++;
            }
        }
    }

    /** Adds the items that are not null. */
    @SafeVarargs
    public static <T> void addIfNotNull( final List<? super T> list, final T... items ) {
        // A null varargs array is skipped, and so are null items.
        if( items != null ) for( T item : items ) if( item != null ) list.add( item );
    }

    /** Lays the visible actors out in one row, gap apart, centred where the row of all of them is centred. */
    public static void centerMultilineLayer( final float gap, final com.badlogic.gdx.scenes.scene2d.b[] actors ) {
        // min and max span every non-null entry, visible or not, while width and shown count only
        // visible ones; each width is scaled by getScaleX.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE, width = 0;
        int shown = 0;
        for( com.badlogic.gdx.scenes.scene2d.b actor : actors ) {
            if( actor == null ) continue;
            min = Math.min( min, actor.getX() );
            max = Math.max( max, actor.getX() + actor.getWidth() * actor.getScaleX() );
            if( actor.isVisible() ) { width += actor.getWidth() * actor.getScaleX(); shown++; }
        }
        // With nothing visible there is nothing to place, and returning here also keeps shown − 1
        // from going negative.
        if( shown == 0 ) return;
        // Example: with visible widths 10 and 10 at x 0 and 40 and a gap of 5, the centre is 25
        // and the row is 25 wide, so x starts at 12.5 and the second gets 27.5.
        float x = ( min + max ) / 2 - ( width + gap * ( shown - 1 ) ) / 2;
        for( com.badlogic.gdx.scenes.scene2d.b actor : actors ) {
            if( actor == null || !actor.isVisible() ) continue;
            // c receives the running x, and the next entry starts after this one's scaled width
            // plus the gap.
            actor.c( x );
            x += actor.getWidth() * actor.getScaleX() + gap;
        }
    }
}
