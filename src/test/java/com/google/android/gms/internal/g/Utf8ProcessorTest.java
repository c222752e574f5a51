/*
 * Exercises one in instance as a UTF-8 validator, decoder and encoder. a(int, byte[], int, int)
 * checks a byte range starting from a carried state. b(byte[], int, int) decodes an offset and
 * length to a String, and a(String, byte[], int, int) encodes into a buffer. The validator's
 * returned state is fed into the next call, so a sequence split across chunks can be checked piece
 * by piece; 0 marks a clean boundary and -1 malformed input.
 */
package com.google.android.gms.internal.g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Utf8ProcessorTest {
    /**
     * Covers one-, two-, three- and four-byte encodings, including U+07FF and U+FFFF, the largest
     * two- and three-byte code points, so every length branch runs.
     */
    private static final String TEXT = "plain ascii run, then \u00e9 \u20ac \ud83d\ude00 \u07ff \uffff end";
    private static final byte[] UTF8 = TEXT.getBytes(StandardCharsets.UTF_8);
    // Overlong forms, a surrogate, past U+10FFFF, a bad lead, stray or missing continuation bytes.
    private static final int[][] MALFORMED = {
            {0xC0, 0x80}, {0xC1, 0xBF}, {0xE0, 0x80, 0x80}, {0xED, 0xA0, 0x80}, {0xF0, 0x8F, 0xBF, 0xBF},
            {0xF4, 0x90, 0x80, 0x80}, {0xF5, 0x80, 0x80, 0x80}, {0x80, 0x41}, {0xC3, 0x41}, {0xE2, 0x41, 0xAC},
            {0xF0, 0x9F, 0x41, 0x80}};

    private final in utf8 = new in();

    /**
     * Takes ints so bytes from 0x80 to 0xFF can be written without a cast each; (byte) keeps the
     * low eight bits, so 0xC0 becomes -64.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void validatesWholeInputAndResumesSequencesCutBetweenChunks() {
        assertEquals(0, utf8.a(0, UTF8, 0, UTF8.length));
        for (int[] sample : MALFORMED) {
            assertEquals(Arrays.toString(sample), -1, utf8.a(0, bytes(sample), 0, sample.length));
        }
        // A lead followed by a byte that cannot continue it is malformed even at the end of a chunk.
        assertEquals(-1, utf8.a(0, bytes(0xE0, 0x41), 0, 2));
        byte[] euroAndEmoji = "\u20ac\ud83d\ude00".getBytes(StandardCharsets.UTF_8);
        // The euro sign takes three bytes and the emoji four, seven in all, so cuts 1 to 6 land
        // inside a character except cut 3, which falls between them and may give state 0.
        for (int cut = 1; cut < euroAndEmoji.length; cut++) {
            int state = utf8.a(0, euroAndEmoji, 0, cut);
            if (cut != 3) {
                assertNotEquals(0, state);
                assertNotEquals(-1, state);
            }
            // Resuming from the state carried out of the first chunk must end at 0, which shows
            // the state holds the partial sequence.
            assertEquals("cut at " + cut, 0, utf8.a(state, euroAndEmoji, cut, euroAndEmoji.length));
        }
        // Whatever state the first two bytes of this overlong form give, resuming with the third
        // byte must still report -1.
        int cutOverlong = utf8.a(0, bytes(0xE0, 0x80, 0x80), 0, 2);
        assertEquals(-1, utf8.a(cutOverlong, bytes(0xE0, 0x80, 0x80), 2, 3));
        // The fourth argument is an end index, not a length, so one past the array overruns it.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> utf8.a(0, UTF8, 0, UTF8.length + 1));
    }

    @Test
    public void decodesRangesAndRejectsMalformedOrTruncatedInput() throws Exception {
        assertEquals(TEXT, utf8.b(UTF8, 0, UTF8.length));
        // Offset 6 and length 5 select bytes 6 to 10, the word after "plain ".
        assertEquals("ascii", utf8.b(UTF8, 6, 5));
        for (int[] sample : MALFORMED) {
            assertThrows(Arrays.toString(sample), fj.class, () -> utf8.b(bytes(sample), 0, sample.length));
        }
        for (int[] truncated : new int[][]{{0x41, 0xC3}, {0xE2, 0x82}, {0xF0, 0x9F, 0x98}}) {
            assertThrows(fj.class, () -> utf8.b(bytes(truncated), 0, truncated.length));
        }
        // Here the third argument is a length, so offset 2 plus the full length runs two bytes
        // past the array.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> utf8.b(UTF8, 2, UTF8.length));
    }

    @Test
    public void encodesEveryLengthAndRefusesUnpairedSurrogatesOrShortBuffers() {
        byte[] buffer = new byte[UTF8.length + 3];
        // The result is the index after the last byte written: offset 3 plus UTF8.length bytes.
        assertEquals(UTF8.length + 3, utf8.a(TEXT, buffer, 3, UTF8.length));
        assertArrayEquals(UTF8, Arrays.copyOfRange(buffer, 3, buffer.length));
        assertThrows(im.class, () -> utf8.a("a\ud800b", new byte[8], 0, 8));
        assertThrows(im.class, () -> utf8.a("a\ude00", new byte[8], 0, 8));
        assertThrows(im.class, () -> utf8.a("ab\ud83d", new byte[8], 0, 8));
        // Two euro signs need six bytes but only five are given, so the encoder is expected to
        // overrun rather than truncate.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> utf8.a("\u20ac\u20ac", new byte[5], 0, 5));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> utf8.a("abc", new byte[2], 0, 2));
    }
}
