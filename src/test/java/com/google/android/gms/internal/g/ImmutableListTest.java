/*
 * Checks jq against the java.util.List contract using one eight-element list in which b appears at
 * index 1 and index 6. Lookups, equality and hashCode are compared with ArrayList and LinkedList
 * copies, and every mutator must throw. Sublists and iterators must respect their offsets, and
 * a(target, offset) must copy into an array.
 */
package com.google.android.gms.internal.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImmutableListTest {
    private final jq<String> list = jq.a("a", "b", "c", "d", "e", "f", "b", "h");

    @Test
    public void factoryKeepsOrderAndNamesTheFirstNull() {
        assertEquals(Arrays.asList("a", "b", "c", "d", "e", "f", "b", "h"), list);
        // The nulls sit at 2 and 6; the message names only the first one found.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> jq.a("a", "b", null, "d", "e", "f", null, "h"));
        assertEquals("at index 2", e.getMessage());
    }

    @Test
    public void lookupsEqualityAndHashMatchOtherLists() {
        assertEquals(1, list.indexOf("b"));
        // b also sits at 6, so lastIndexOf must scan from the end rather than reuse the indexOf
        // result.
        assertEquals(6, list.lastIndexOf("b"));
        assertEquals(-1, list.indexOf("z"));
        assertFalse(list.contains(null));
        assertEquals("h", list.get(7));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(8));
        List<String> copy = new ArrayList<>(list);
        assertTrue(list.equals(copy) && list.equals(new LinkedList<>(copy)));
        assertEquals(copy.hashCode(), list.hashCode());
        copy.set(7, "x");
        assertFalse(list.equals(copy));
        // A seven-element prefix with matching elements must still be unequal, so equality has to
        // compare sizes too.
        assertFalse(list.equals(copy.subList(0, 7)));
        assertThrows(UnsupportedOperationException.class, () -> list.add("x"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "x"));
        assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
    }

    @Test
    public void sublistsShareTheFullListTheEmptyListAndNestOffsets() {
        // A sublist covering the whole list is the list itself, and any empty range gives the
        // shared empty list d_2.a.
        assertSame(list, list.subList(0, 8));
        assertSame(d_2.a, list.subList(3, 3));
        List<String> middle = list.subList(2, 6);
        assertEquals(Arrays.asList("c", "d", "e", "f"), middle);
        // Offsets nest: indices 1 to 3 of middle are 3 to 5 of the full list, which gives d and e.
        assertEquals(Arrays.asList("d", "e"), middle.subList(1, 3));
        // Both b entries, at 1 and 6, fall outside the range 2 to 6, so middle must not find them.
        assertEquals(-1, middle.indexOf("b"));
        assertThrows(IndexOutOfBoundsException.class, () -> middle.get(4));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(5, 4));
        assertThrows(IndexOutOfBoundsException.class, () -> list.subList(0, 9));
    }

    @Test
    public void iteratorsWalkBothWaysAndCannotChangeTheList() {
        ListIterator<String> it = list.listIterator(7);
        assertEquals("h", it.next());
        assertFalse(it.hasNext());
        assertEquals("h", it.previous());
        assertEquals("b", it.previous());
        // Starting at 7, one next and two previous calls leave the cursor before index 6.
        assertEquals(6, it.nextIndex());
        assertThrows(UnsupportedOperationException.class, () -> it.set("x"));
        Iterator<String> forward = list.subList(6, 8).iterator();
        assertEquals("b", forward.next());
        assertThrows(UnsupportedOperationException.class, forward::remove);
        assertEquals("h", forward.next());
        assertFalse(forward.hasNext());
        assertFalse(list.subList(1, 1).iterator().hasNext());
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(9));
    }

    @Test
    public void copiesIntoAnArrayAtItsOffset() {
        Object[] target = {"x", "y", null, null, null, null, null, null, null, null};
        // The return is the index after the last copied element: offset 2 plus 8 elements gives
        // 10.
        assertEquals(10, list.a(target, 2));
        assertEquals(Arrays.asList("x", "y", "a", "b", "c", "d", "e", "f", "b", "h"), Arrays.asList(target));
    }
}
