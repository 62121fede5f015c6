/*
 * Shows the activity_video layout and, as soon as the activity is created, starts its VideoView
 * playing the bundled yoga_class clip.
 */
package com.template.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.Jaldato.yogaclassforbeginners.R;

public class VideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        VideoView videoPlayer = findViewById(R.id.videoView);
        // The android.resource URI names the clip by its numeric R.raw id, so it ends in "/" plus
        // that id.
        videoPlayer.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.yoga_class));
        videoPlayer.start();
    }
}
