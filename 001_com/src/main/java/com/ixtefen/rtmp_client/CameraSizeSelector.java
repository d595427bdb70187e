/*
 * Opens a camera once to read its parameters and picks a preview size, an fps range and a focus
 * mode, then releases the camera. The constructor runs the selectors in a fixed order:
 * selectPreviewSize, then up to three fps strategies tried from strictest to loosest, then
 * chooseFocusMode. Each selector writes its result into fields that the getters later return. The
 * fps strategies compare ranges against targetWidth, not against targetHeight or aspectRatio.
 */
package com.ixtefen.rtmp_client;

import android.hardware.Camera;

import java.util.Iterator;
import java.util.List;

public final class CameraSizeSelector {
    /**
     * The constructor sets this to RECORDING; only STREAMING turns on the multiple-of-4 size
     * filter in selectPreviewSize.
     */
    private StreamMode mode;
    private final int targetWidth;
    private final int targetHeight;
    private final float aspectRatio;
    private int previewWidth;
    private int previewHeight;
    /**
     * Stays "auto" when the device offers only "auto" and "macro".
     */
    private String focusMode = "auto";
    private int fps;
    private int fpsMin;
    private int fpsMax;
    private final int facing;

    /**
     * Opens the camera with cameraId only to query parameters. It releases the camera after all
     * selection steps return, and throws UnsupportedOperationException when no fps strategy finds
     * a range.
     */
    public CameraSizeSelector(int targetWidth, float aspectRatio, int targetHeight, int cameraId) {
        this.aspectRatio = aspectRatio;
        this.targetHeight = targetHeight;
        this.mode = StreamMode.RECORDING;
        this.facing = 1;
        this.targetWidth = targetWidth;
        Camera camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        int fpsSelected = 0;
        this.selectPreviewSize(parameters.getSupportedPreviewSizes());
        List fpsRanges = parameters.getSupportedPreviewFpsRange();
        // The strategies run in the order exact, containing, nearest. The first one that returns
        // true fixes fpsMin and fpsMax, and the later ones are skipped.
        if (this.selectExactFps(fpsRanges)) {
            fpsSelected = 1;
            Object[] args = new Object[]{Integer.valueOf(this.fpsMin), Integer.valueOf(this.fpsMax)};
        } else if (this.selectContainingFps(fpsRanges)) {
            fpsSelected = 1;
            Object[] args = new Object[]{Integer.valueOf(this.fpsMin), Integer.valueOf(this.fpsMax)};
        } else {
            if (this.selectNearestFps(fpsRanges)) {
                fpsSelected = 1;
                Object[] args = new Object[]{Integer.valueOf(this.fpsMin), Integer.valueOf(this.fpsMax)};
            }

            if (fpsSelected == 0) {
                throw new UnsupportedOperationException("Could not select a valid fps");
            }
        }

        this.chooseFocusMode(parameters);
        camera.release();
    }

    public final int getWidth() {
        return this.previewWidth;
    }

    public final int getHeight() {
        return this.previewHeight;
    }

    public final int getSelectedHeight() {
        return this.previewHeight;
    }

    public final int getSelectedWidth() {
        return this.previewWidth;
    }

    public final String getFocusMode() {
        return this.focusMode;
    }

    // Picks the size whose aspect ratio and height are closest to the targets
    private void selectPreviewSize(List<Camera.Size> sizes) {
        // A lower score is better. Because the test is a strict <, ties keep the size that comes
        // first in the list.
        float bestScore = Float.POSITIVE_INFINITY;
        Camera.Size bestSize = null;
        Iterator iterator = sizes.iterator();

        while(true) {
            Camera.Size size;
            float aspect;
            float aspectDiff;
            float heightDiff;
            float score;
            // The inner loop skips sizes whose width or height is not a multiple of 4, but only in
            // STREAMING mode.
            do {
                do {
                    if(!iterator.hasNext()) {
                        // Reached once the iterator is exhausted; the best size seen becomes the
                        // preview size.
                        Object[] args = new Object[]{Integer.valueOf(bestSize.width), Integer.valueOf(bestSize.height)};
                        this.previewWidth = bestSize.width;
                        this.previewHeight = bestSize.height;
                        return;
                    }

                    size = (Camera.Size)iterator.next();
                } while(this.mode == StreamMode.STREAMING && (size.width % 4 != 0 || size.height % 4 != 0));

                Object[] args = new Object[]{Integer.valueOf(size.width), Integer.valueOf(size.height)};
                // Each term is a relative error, square-rooted so that small mismatches count for
                // more. With target 16:9 and height 720, 1280x720 scores 0, while 640x480 scores
                // sqrt(0.25)+sqrt(0.333), about 0.5+0.577 = 1.08.
                aspect = (float)size.width / (float)size.height;
                aspectDiff = Math.abs(this.aspectRatio - aspect) / this.aspectRatio;
                heightDiff = (float)Math.abs(this.targetHeight - size.height) / (float)this.targetHeight;
                score = (float)Math.sqrt((double)aspectDiff) + (float)Math.sqrt((double)heightDiff);
            } while(!(score < bestScore));

            bestScore = score;
            bestSize = size;
        }
    }

    private void chooseFocusMode(Camera.Parameters parameters) {
        List focusModes = parameters.getSupportedFocusModes();

        // Returns at once on "continuous-video". Otherwise the last mode that is neither "auto"
        // nor "macro" wins, so ["auto","infinity","fixed"] yields "fixed". Matching ignores case,
        // but the device's spelling is stored.
        for(int index = 0; index < focusModes.size(); ++index) {
            String candidate = (String)focusModes.get(index);
            Object[] args = new Object[]{candidate};
            if(candidate.equalsIgnoreCase("continuous-video")) {
                this.focusMode = candidate;
                return;
            }

            if(!candidate.equalsIgnoreCase("auto") && !candidate.equalsIgnoreCase("macro")) {
                this.focusMode = candidate;
            }
        }

        Object[] args = new Object[]{this.focusMode};
    }

    private boolean selectExactFps(List<int[]> rangeList) {
        int targetFps = this.targetWidth;
        Iterator iterator = rangeList.iterator();

        while(iterator.hasNext()) {
            int[] range = (int[])iterator.next();
            Object[] values = new Object[]{Integer.valueOf(range[0]), Integer.valueOf(range[1])};
            // Only a fixed range equal to the target matches: with target 30, [30,30] matches but
            // [15,30] does not.
            boolean condition = range[0] == targetFps && range[0] == range[1];
            if(condition) {
                this.fps = targetFps;
                this.fpsMin = range[0];
                this.fpsMax = range[1];
                return true;
            }
        }

        return false;
    }

    private boolean selectContainingFps(List<int[]> rangeList) {
        boolean found = false;
        int targetFps = this.targetWidth;
        int minRange = Integer.MAX_VALUE;

        int range;
        // The loop header copies range into minRange on every step. The else branch resets range
        // to minRange, so minRange shrinks only when a narrower containing range is found.
        for(Iterator iterator = rangeList.iterator(); iterator.hasNext(); minRange = range) {
            int[] rangePair = (int[])iterator.next();
            range = rangePair[1] - rangePair[0];
            // Keeps the narrowest range that contains the target, with the first one winning ties:
            // for target 30, [15,30] and [24,30] give [24,30].
            if(rangePair[0]<= targetFps && targetFps <= rangePair[1] && range < minRange) {
                this.fps = targetFps;
                this.fpsMin = rangePair[0];
                this.fpsMax = rangePair[1];
                found = true;
            } else {
                range = minRange;
            }
        }

        return found;
    }

    /**
     * Compares both bounds of each range with the target and keeps the closest bound so far as
     * fps, with its range as fpsMin and fpsMax. Example, target 30 with [15,20] then [35,40]: the
     * first range's lower bound (distance 15) and then its upper bound (10) are taken, then the
     * second range's lower bound (5) wins, giving fps 35 in [35,40]. An empty list returns false.
     */
    private boolean selectNearestFps(List<int[]> rangeList) {
        int bestDistance = Integer.MAX_VALUE;
        boolean found = false;
        int targetFps = this.targetWidth;
        int minRange = Integer.MAX_VALUE;

        for (int[] rangePair : rangeList) {
            int range = rangePair[1] - rangePair[0];
            int distance = Math.abs(rangePair[0] - targetFps);
            if(distance < bestDistance) {
                this.fps = rangePair[0];
                this.fpsMin = rangePair[0];
                this.fpsMax = rangePair[1];
                found = true;
            } else if(distance == bestDistance && range < minRange) {
                this.fps = rangePair[0];
                this.fpsMin = rangePair[0];
                this.fpsMax = rangePair[1];
                minRange = range;
                distance = bestDistance;
                found = true;
            } else {
                distance = bestDistance;
            }

            // At this point distance holds the best distance so far, including this range's lower
            // bound. The upper bound replaces the choice if it is strictly closer, or on a tie if
            // the range is narrower than minRange.
            int upperDistance = Math.abs(rangePair[1] - targetFps);
            if(upperDistance < distance) {
                this.fps = rangePair[1];
                this.fpsMin = rangePair[0];
                this.fpsMax = rangePair[1];
                found = true;
                bestDistance = upperDistance;
                continue;
            }

            if(upperDistance == distance && range < minRange) {
                this.fps = rangePair[1];
                this.fpsMin = rangePair[0];
                this.fpsMax = rangePair[1];
                found = true;
            } else {
                range = minRange;
            }

            // Carries the running best into the next range; minRange changes only when range was
            // not reset just above.
            bestDistance = distance;
            minRange = range;
        }

        return found;
    }
}
