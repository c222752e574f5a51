/*
 * Base for read-only, random-access lists. Searching, equality, hashing, sublists, copying and
 * list iterators are all built on size() and get(), while the four index-taking mutators throw
 * UnsupportedOperationException. The eight-argument factory rejects null elements, and hashCode
 * relies on this because it calls hashCode on each element. Empty lists share one static iterator.
 */
package com.google.android.gms.internal.g;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class jq<E> extends jp<E> implements List<E>, RandomAccess {
   /**
    * Shared iterator handed out by listIterator for any empty list, built over d_2.a at index 0.
    */
   private static final f<Object> a = new b_2<>(d_2.a, 0);

   /**
    * The arguments are checked after being copied, so a null reports its position; e.g. a null
    * fifth argument gives "at index 4".
    */
   public static <E> jq<E> a(E e1, E e2, E e3, E e4, E e5,
                             E e6, E e7, E e8) {
      Object[] elements = new Object[8];
      elements[0] = e1;
      elements[1] = e2;
      elements[2] = e3;
      elements[3] = e4;
      elements[4] = e5;
      elements[5] = e6;
      elements[6] = e7;
      elements[7] = e8;
      for (int i = 0; i < 8; i++) {
         if (elements[i] == null) {
            throw new NullPointerException("at index " + i);
         }
      }
      return new d_2(elements, 8);
   }

   jq() {
   }

   @Override
   public final e<E> d() {
      return (f) listIterator();
   }

   @Override
   public int indexOf(@NullableDecl Object obj) {
      // Null is never found, so null searches return -1 without scanning.
      if (obj == null) {
         return -1;
      }
      if (this instanceof RandomAccess) {
         int size = size();
         if (obj == null) {
            for (int i = 0; i < size; i++) {
               if (get(i) == null) {
                  return i;
               }
            }
         } else {
            for (int i2 = 0; i2 < size; i2++) {
               if (obj.equals(get(i2))) {
                  return i2;
               }
            }
         }
         return -1;
      }
      // When not using random access, previousIndex after next() is the index of the element just
      // matched.
      ListIterator<E> listIterator = this.listIterator();
      while (listIterator.hasNext()) {
         if (jl.a(obj, listIterator.next())) {
            return listIterator.previousIndex();
         }
      }
      return -1;
   }

   @Override
   public int lastIndexOf(@NullableDecl Object obj) {
      if (obj == null) {
         return -1;
      }
      if (this instanceof RandomAccess) {
         if (obj == null) {
            for (int size = size() - 1; size >= 0; size--) {
               if (get(size) == null) {
                  return size;
               }
            }
         } else {
            for (int i2 = size() - 1; i2 >= 0; i2--) {
               if (obj.equals(get(i2))) {
                  return i2;
               }
            }
         }
         return -1;
      }
      // The iterator starts at size() and walks backwards; nextIndex after previous() is the index
      // of the matched element.
      ListIterator<E> listIterator = this.listIterator(size());
      while (listIterator.hasPrevious()) {
         if (jl.a(obj, listIterator.previous())) {
            return listIterator.nextIndex();
         }
      }
      return -1;
   }

   @Override
   public boolean contains(@NullableDecl Object obj) {
      return indexOf(obj) >= 0;
   }

   /**
    * Bounds go through jm.a first. The full range returns this, an empty range returns d_2.a, and
    * any other range builds a c_2 from this list, fromIndex and the length; e.g. (2, 5) on ten
    * elements gives length 3.
    */
   public jq<E> a(int fromIndex, int toIndex) {
      jm.a(fromIndex, toIndex, size());
      int length = toIndex - fromIndex;
      if (length == size()) {
         return this;
      }
      if (length == 0) {
         return (jq<E>) d_2.a;
      }
      return new c_2(this, fromIndex, length);
   }

   @Override
   @Deprecated
   public final boolean addAll(int i, Collection<? extends E> collection) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final E set(int i, E e) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void add(int i, E e) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final E remove(int i) {
      throw new UnsupportedOperationException();
   }

   @Override
   int a(Object[] objArr, int offset) {
      int size = size();
      for (int i2 = 0; i2 < size; i2++) {
         objArr[offset + i2] = get(i2);
      }
      return offset + size;
   }

   @Override
   public boolean equals(@NullableDecl Object obj) {
      if (obj == jm.a(this)) {
         return true;
      }
      if (!(obj instanceof List)) {
         return false;
      }
      List list = (List) obj;
      int size = size();
      // Lists of different size are unequal at once. Otherwise elements are compared with jl.a, by
      // index when both lists are random access, or else against the other list's iterator, which
      // must also be exhausted at the end.
      if (size != list.size()) {
         return false;
      }
      if ((this instanceof RandomAccess) && (list instanceof RandomAccess)) {
         for (int i = 0; i < size; i++) {
            if (!jl.a(get(i), list.get(i))) {
               return false;
            }
         }
         return true;
      }
      jq thisList = (jq) this;
      int size2 = thisList.size();
      Iterator it = list.iterator();
      for (int i2 = 0; i2 < size2; i2++) {
         if (!it.hasNext()) {
            return false;
         }
         if (!jl.a(thisList.get(i2), it.next())) {
            return false;
         }
      }
      return !it.hasNext();
   }

   @Override
   public int hashCode() {
      // Follows the List.hashCode formula: start at 1 and fold in 31 * h + element hash, wrapping
      // on overflow. For example, hashes 2 and 5 give (31 + 2) * 31 + 5 = 1028.
      int size = size();
      int i = 1;
      for (int i2 = 0; i2 < size; i2++) {
         i = ~(~((i * 31) + get(i2).hashCode()));
      }
      return i;
   }

   @Override
   public Iterator iterator() {
      return d();
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      return a(fromIndex, toIndex);
   }

   @Override
   public ListIterator listIterator(int index) {
      // The jm.b check on index runs before the empty test, so it applies to empty lists too.
      jm.b(index, size());
      if (isEmpty()) {
         return a;
      }
      return new b_2(this, index);
   }

   @Override
   public ListIterator listIterator() {
      return (f) listIterator(0);
   }
}
