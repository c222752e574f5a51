/*
 * Checks the paged video grid in WatchVideoActivity and in the drawer's video fragment of
 * MainActivity, against a backend reseeded with a chosen number of videos. seedVideos copies the
 * first seed video that many times with numbered ids, urls and titles, and videos rebuilds the
 * titles the grid should show. shownVideos scrolls every adapter position into view and reads only
 * rows that have a title view, so ad rows are skipped. pagesAndTap drags the list to its end to
 * load each further page, waiting on the adapter count, then taps the first video row and builds
 * FullscreenActivity from the resulting intent. rowAt and drag idle the main looper after each
 * step so layout and scroll callbacks have run.
 */
package com.telvavo.vidoed.earnmonyeny;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The video grid, page by page, as the home screen (activity) and the drawer (fragment) open it. */
public class VideoListTest extends AppTestBase {

    @Test
    public void watchVideoActivityLoadsPagesAndOpensAVideo() throws Exception {
        signInSeedUser();
        seedVideos(57);
        Activity screen = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();

        // The activity passes "1" as the count extra, while the fragment below passes "2".
        pagesAndTap(screen, "1");
    }

    @Test
    public void videoListFragmentInMainActivityLoadsPagesAndOpensAVideo() throws Exception {
        seedVideos(57);
        Activity main = openFromDrawer(R.string.WatchVideo);

        pagesAndTap(main, "2");
    }

    @Test
    public void aFirstPageOfThirteenShowsEveryVideoInTheFragmentAndTheActivity() throws Exception {
        seedVideos(13);
        RecyclerView fragmentList = openFromDrawer(R.string.WatchVideo).findViewById(R.id.recycle_videolist);
        waitUntil(() -> fragmentList.getAdapter() != null);
        // Thirteen videos fit on the first page, so every one of them shows without any drag.
        assertEquals(videos(1, 13), shownVideos(fragmentList));

        RecyclerView list = Robolectric.buildActivity(WatchVideoActivity.class).setup().get()
                .findViewById(R.id.recycle_videolist);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(videos(1, 13), shownVideos(list));
    }

    /**
     * The first page shows videos 1-20 between ad rows; a drag to the end loads the next page, and
     * then the rows show videos 1-40 in order, none hidden behind an ad row, and after the last
     * page of 17 all 57. One tap on a video row opens FullscreenActivity with its url, title and
     * the screen's count.
     */
    private static void pagesAndTap(Activity host, String count) {
        RecyclerView list = host.findViewById(R.id.recycle_videolist);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(videos(1, 20), shownVideos(list));

        // shownVideos left the list at its last row; scrolling back to row 0 lets the drag itself
        // carry the list to the end.
        rowAt(list, 0);
        drag(list);
        // An item count above 25 is taken as the sign that the second page's rows were added; the
        // next wait uses 50 for the third page.
        waitUntil(() -> list.getAdapter().getItemCount() > 25);
        assertEquals(videos(1, 40), shownVideos(list));
        rowAt(list, 0);
        drag(list);
        waitUntil(() -> list.getAdapter().getItemCount() > 50);
        // Three pages give 20 + 20 + 17 = 57 videos.
        assertEquals(videos(1, 57), shownVideos(list));

        // Position 1 holds video 1, as the url and title checked below show.
        rowAt(list, 1).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("url").endsWith("/media/video1.mp4"));
        assertEquals("Comedy video 1", open.getStringExtra("filename"));
        assertEquals(count, open.getStringExtra("count"));

        Activity player = Robolectric.buildActivity(FullscreenActivity.class, open).setup().get();
        assertEquals("Comedy video 1", player.getTitle().toString());
        VideoView video = player.findViewById(R.id.video_view);
        // The player hands the intent's url to its VideoView unchanged.
        assertEquals(open.getStringExtra("url"), shadowOf(video).getVideoURIString());
    }

    /** Reseeds the backend with this many videos, made and titled as the seed's. */
    private static void seedVideos(int count) throws IOException {
        seedWith(data -> {
            JsonArray videos = new JsonArray();
            for (int i = 1; i <= count; i++) {
                // Each entry is a deep copy of the seed's first video, so fields not set here keep
                // the seed's values and the copies share no JSON objects.
                JsonObject video = data.getAsJsonArray("videos").get(0).getAsJsonObject().deepCopy();
                video.addProperty("id", String.valueOf(i));
                video.addProperty("video_url", "http://127.0.0.1:18383/media/video" + i + ".mp4");
                // The title comes from videos, so the seeded titles and the expected titles cannot
                // drift apart.
                video.addProperty("text_description", videos(i, i).get(0));
                videos.add(video);
            }
            data.add("videos", videos);
        });
    }

    /** The seed's video titles: categories Comedy, Music, Travel in turn. */
    private static List<String> videos(int from, int to) {
        String[] kinds = {"Comedy", "Music", "Travel"};
        List<String> titles = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // (i - 1) % 3 cycles the categories: video 1 is Comedy, 2 Music, 3 Travel, and 4
            // Comedy again.
            titles.add(kinds[(i - 1) % 3] + " video " + i);
        }
        return titles;
    }

    /** The titles of the video rows, scrolling through every position. */
    private static List<String> shownVideos(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            TextView title = rowAt(list, p).findViewById(R.id.tv_des);
            // Rows without tv_des are ad rows and are left out.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The row at this adapter position, scrolled to the top of the list. */
    static View rowAt(RecyclerView list, int position) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger dragging the grid upwards. */
    private static void drag(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The finger starts 10 px above the bottom edge, in the middle of the list.
        float y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) {
            // Forty moves of 200 px each carry the finger 8000 px up over 400 ms, idling between
            // moves so the list scrolls step by step.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The up event ends at the last move's position, y - 8000, and closes the gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - 8000, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
