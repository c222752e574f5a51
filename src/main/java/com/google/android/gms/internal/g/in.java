/*
 * Validates, decodes and encodes UTF-8 over byte arrays. The validator checks one slice and
 * returns a state int: 0 when the slice ends on a complete character, -1 on a malformed sequence,
 * and otherwise a packed partial sequence that the caller passes back in with the next slice. The
 * private helper packs that state when a sequence is cut off in the main loop. The decoder builds
 * a String from a slice, and the encoder writes a CharSequence into an array and returns the end
 * position; every array access goes through if_.a with a long position.
 */
package com.google.android.gms.internal.g;

final class in extends ik {
   @Override
   final int a(int state, byte[] bytes, int index, int limit) {
      // OR-ing the three ints gives a negative result exactly when one of them is negative, so one
      // test rejects a negative index, a negative limit or a limit past the array; e.g. length 10
      // and limit 12 give 10 - 12 = -2 and throw.
      if ((index | limit | bytes.length - limit) < 0) {
         throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d",
               Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(limit)));
      }
      long offset = index;
      long offsetLimit = limit;
      long position;
      // A non-zero state carries the bytes of a sequence left incomplete by the previous chunk
      if (state != 0) {
         // With no new bytes, the pending state is handed back unchanged.
         if (offset >= offsetLimit) {
            return state;
         }
         // The state is unpacked as follows: the low byte is the lead, bits 8-15 hold the second
         // byte complemented, and bits 16-23 hold the third; a zero field means that byte has not
         // arrived yet.
         byte byte1 = (byte) state;
         // A lead below -32 (0xE0) needs one continuation byte (at most -65, 0xBF); -64 and -63
         // would be overlong and fall under the -62 bound.
         if (byte1 < -32) {
            if (byte1 < -62) {
               return -1;
            }
            position = offset + 1L;
            if (if_.a(bytes, offset) > -65) {
               return -1;
            }
         } else if (byte1 < -16) {
            byte byte2 = (byte) ~(state >> 8);
            if (byte2 == 0) {
               long next = offset + 1L;
               byte2 = if_.a(bytes, offset);
               // If the second byte is the last one in the slice, the sequence is still open and a
               // new state is built from lead and second.
               if (next >= offsetLimit) {
                  return ih.b(byte1, byte2);
               }
               offset = next;
            }
            if (byte2 > -65 || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96) {
               return -1;
            }
            position = offset + 1L;
            if (if_.a(bytes, offset) > -65) {
               return -1;
            }
         } else {
            int byte2 = (byte) ~(state >> 8);
            byte byte3;
            if (byte2 == 0) {
               long next = offset + 1L;
               byte2 = if_.a(bytes, offset);
               if (next >= offsetLimit) {
                  return ih.b(byte1, byte2);
               }
               offset = next;
               byte3 = 0;
            } else {
               byte3 = (byte) (state >> 16);
            }
            if (byte3 == 0) {
               long next = offset + 1L;
               byte3 = if_.a(bytes, offset);
               if (next >= offsetLimit) {
                  return ih.access$300(byte1, byte2, byte3);
               }
               offset = next;
            }
            if (byte2 > -65) {
               return -1;
            }
            // Adding 112 and shifting the lead into the top bits folds both range checks into one
            // test: lead -16 with second -128 gives (0 - 16) >> 30 = -1 (overlong, rejected); lead
            // -12 with second -112 gives 0x40000000 >> 30 = 1 (past U+10FFFF, rejected); lead -12
            // with second -128 gives 0x3FFFFFF0 >> 30 = 0 and passes.
            byte2 += 112;
            if ((byte1 << 28) + byte2 >> 30 != 0 || byte3 > -65) {
               return -1;
            }
            position = offset + 1L;
            if (if_.a(bytes, offset) > -65) {
               return -1;
            }
         }
      } else {
         position = offset;
      }
      int remaining = (int) (offsetLimit - position);
      int asciiCount;
      // Skip a leading run of ASCII bytes
      if (remaining >= 16) {
         long scan = position;
         asciiCount = 0;
         while (true) {
            if (asciiCount >= remaining) {
               asciiCount = remaining;
               break;
            }
            long next = scan + 1L;
            if (if_.a(bytes, scan) < 0) {
               break;
            }
            asciiCount++;
            scan = next;
         }
      } else {
         asciiCount = 0;
      }
      int left = remaining - asciiCount;
      long current = position + asciiCount;
      // Each pass skips non-negative bytes, then checks one multibyte sequence; left counts the
      // bytes not yet consumed and current is the next position.
      while (true) {
         byte lead = 0;
         long next;
         while (true) {
            if (left <= 0) {
               next = current;
               break;
            }
            next = current + 1L;
            lead = if_.a(bytes, current);
            if (lead < 0) {
               break;
            }
            left--;
            current = next;
         }
         // left reaches 0 here only when every byte was consumed, so the slice ended on a complete
         // sequence.
         if (left == 0) {
            return 0;
         }
         left--;
         if (lead < -32) {
            // A two-byte lead with nothing after it becomes the state itself; a lead below -62 is
            // then rejected on the next call.
            if (left == 0) {
               return lead;
            }
            left--;
            if (lead >= -62) {
               current = next + 1L;
               if (if_.a(bytes, next) <= -65) {
                  continue;
               }
            }
            return -1;
         }
         if (lead < -16) {
            // Fewer bytes remain than the sequence needs, so they are packed into a state rather
            // than rejected.
            if (left < 2) {
               return a(bytes, lead, next, left);
            }
            left -= 2;
            long afterSecond = next + 1L;
            byte second = if_.a(bytes, next);
            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
               current = afterSecond + 1L;
               if (if_.a(bytes, afterSecond) <= -65) {
                  continue;
               }
            }
            return -1;
         }
         if (left < 3) {
            return a(bytes, lead, next, left);
         }
         left -= 3;
         long afterSecond = next + 1L;
         int second = if_.a(bytes, next);
         if (second > -65) {
            return -1;
         }
         // Same folded range check as for a carried four-byte state.
         second += 112;
         if ((lead << 28) + second >> 30 != 0) {
            return -1;
         }
         long afterThird = afterSecond + 1L;
         if (if_.a(bytes, afterSecond) > -65) {
            return -1;
         }
         // A fourth byte that is not a continuation leaves the loop and returns -1.
         current = afterThird + 1L;
         if (if_.a(bytes, afterThird) > -65) {
            break;
         }
      }
      return -1;
   }

   @Override
   final String b(byte[] bytes, int index, int size) throws fj {
      // Same sign test as the validator, with the room after index as the third term; e.g. length
      // 8, index 5 and size 4 give -1.
      if ((index | size | bytes.length - index - size) < 0) {
         throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
               Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
      }
      int limit = index + size;
      // size chars is enough, since a group of one to three bytes yields one char and a four-byte
      // group yields two.
      char[] chars = new char[size];
      int charCount = 0;
      // ASCII fast path
      while (index < limit) {
         byte value = if_.a(bytes, index);
         if (!ii.d(value)) {
            break;
         }
         index++;
         ii.b(value, chars, charCount);
         charCount++;
      }
      // After the leading run, each lead is tested with ii.d, ii.e and ii.f in turn to pick a
      // group of one, two, three or four bytes; a group that would run past limit throws fj.i()
      // instead of reading beyond the slice.
      while (index < limit) {
         int next = index + 1;
         byte byte1 = if_.a(bytes, index);
         if (ii.d(byte1)) {
            int out = charCount + 1;
            ii.b(byte1, chars, charCount);
            while (next < limit) {
               byte ascii = if_.a(bytes, next);
               if (!ii.d(ascii)) {
                  break;
               }
               next++;
               ii.b(ascii, chars, out);
               out++;
            }
            index = next;
            charCount = out;
            continue;
         }
         if (ii.e(byte1)) {
            if (next >= limit) {
               throw fj.i();
            }
            ii.b(byte1, if_.a(bytes, next), chars, charCount);
            index = next + 1;
            charCount++;
            continue;
         }
         if (ii.f(byte1)) {
            if (next >= limit - 1) {
               throw fj.i();
            }
            int third = next + 1;
            ii.b(byte1, if_.a(bytes, next), if_.a(bytes, third), chars, charCount);
            index = third + 1;
            charCount++;
            continue;
         }
         // The last case takes three more bytes and writes two chars, so charCount advances by 2.
         if (next >= limit - 2) {
            throw fj.i();
         }
         int third = next + 1;
         byte byte2 = if_.a(bytes, next);
         int fourth = third + 1;
         ii.b(byte1, byte2, if_.a(bytes, third), if_.a(bytes, fourth), chars, charCount);
         index = fourth + 1;
         charCount = charCount + 1 + 1;
      }
      return new String(chars, 0, charCount);
   }

   @Override
   final int a(CharSequence sequence, byte[] bytes, int offset, int length) {
      long position = offset;
      long limit = length + position;
      int charCount = sequence.length();
      // Every char needs at least one byte, so more chars than bytes fails at once, as does a
      // window past the array end.
      if (charCount > length || bytes.length - length < offset) {
         int lastIndex = charCount - 1;
         char charAt = sequence.charAt(lastIndex);
         int failIndex = offset + length;
         StringBuilder sb = new StringBuilder(37);
         sb.append("Failed writing ");
         sb.append(charAt);
         sb.append(" at index ");
         sb.append(failIndex);
         throw new ArrayIndexOutOfBoundsException(sb.toString());
      }
      int i = 0;
      // ASCII fast path
      while (i < charCount) {
         char c = sequence.charAt(i);
         if (c >= '\u0080') {
            break;
         }
         if_.a(bytes, position, (byte) c);
         i++;
         position = 1L + position;
      }
      // Every char fit in one byte, so the result is offset plus the char count.
      if (i == charCount) {
         return (int) position;
      }
      for (; i < charCount; i++) {
         char c = sequence.charAt(i);
         long next;
         if (c < '\u0080' && position < limit) {
            next = position + 1L;
            if_.a(bytes, position, (byte) c);
         } else {
            // Two-byte form: the top 5 bits with 0xC0 (the byte cast drops 0x300 of 0x3c0), then
            // the low 6 bits with 0x80; e.g. U+00E9 gives 0xC3 0xA9.
            if (c < '\u0800' && position <= limit - 2L) {
               long second = position + 1L;
               if_.a(bytes, position, (byte) (c >>> 6 | 0x3c0));
               position = second + 1L;
               if_.a(bytes, second, (byte) (c & 0x3f | 0x80));
               continue;
            }
            if (c >= '\ud800' && '\udfff' >= c || position > limit - 3L) {
               // With room for four bytes, a surrogate followed by its pair is written as one code
               // point and i skips the low half; any other surrogate throws im.
               if (position <= limit - 4L) {
                  int nextIndex = i + 1;
                  if (nextIndex != charCount) {
                     char lowSurrogate = sequence.charAt(nextIndex);
                     if (Character.isSurrogatePair(c, lowSurrogate)) {
                        int codePoint = Character.toCodePoint(c, lowSurrogate);
                        long second = position + 1L;
                        if_.a(bytes, position, (byte) (codePoint >>> 18 | 0xf0));
                        long third = second + 1L;
                        if_.a(bytes, second, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                        long fourth = third + 1L;
                        if_.a(bytes, third, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                        position = fourth + 1L;
                        if_.a(bytes, fourth, (byte) (codePoint & 0x3f | 0x80));
                        i = nextIndex;
                        continue;
                     }
                  } else {
                     nextIndex = i;
                  }
                  nextIndex--;
                  throw new im(nextIndex, charCount);
               }
               // Without room, an unpaired surrogate is still reported through im before the
               // out-of-room error.
               if ('\ud800' <= c && c <= '\udfff') {
                  int nextIndex = i + 1;
                  if (nextIndex == charCount || !Character.isSurrogatePair(c, sequence.charAt(nextIndex))) {
                     throw new im(i, charCount);
                  }
               }
               StringBuilder sb = new StringBuilder(46);
               sb.append("Failed writing ");
               sb.append(c);
               sb.append(" at index ");
               sb.append(position);
               throw new ArrayIndexOutOfBoundsException(sb.toString());
            }
            // Three-byte form for the remaining chars: 4, 6 and 6 bits with 0xE0 (the cast drops
            // 0x100 of 0x1e0), 0x80 and 0x80.
            long second = position + 1L;
            if_.a(bytes, position, (byte) (c >>> 12 | 0x1e0));
            long third = second + 1L;
            if_.a(bytes, second, (byte) (c >>> 6 & 0x3f | 0x80));
            next = third + 1L;
            if_.a(bytes, third, (byte) (c & 0x3f | 0x80));
         }
         position = next;
      }
      return (int) position;
   }

   // Builds the partial state for a sequence cut off by the end of the input
   private static int a(byte[] bytes, int lead, long offset, int remaining) {
      // Callers reach this only with 0, 1 or 2 bytes left, so any other count breaks that
      // invariant and raises AssertionError.
      switch (remaining) {
         case 0:
            return ih.b(lead);
         case 1:
            return ih.b(lead, if_.a(bytes, offset));
         case 2:
            return ih.access$300(lead, if_.a(bytes, offset), if_.a(bytes, offset + 1L));
         default:
            throw new AssertionError();
      }
   }
}
