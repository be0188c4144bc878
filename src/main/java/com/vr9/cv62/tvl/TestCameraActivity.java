package com.vr9.cv62.tvl;

/**
 * The camera screen under the name ImagePhotoFragment starts.
 */
public class TestCameraActivity extends CameraActivity {
}
