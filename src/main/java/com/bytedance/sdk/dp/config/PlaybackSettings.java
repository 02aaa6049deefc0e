/*
 * Holds player settings as mutable int fields, many of which start at non-zero defaults such as 2,
 * 60, 30, 1 or -1, so a fresh instance does not read as all zeros. Every setter stores its
 * argument as given, with no range checks, and every getter returns the stored value unchanged. A
 * nested SettingsBundle holds seven further parameter objects, each the same set of three ints.
 * The bundle is null until setSettingsBundle is called, and its groups are null until their own
 * setters run.
 */
package com.bytedance.sdk.dp.config;

public class PlaybackSettings {

    /**
     * audioChannel, bufferSize and videoCodec have no initializer and start at 0, as do speedLevel
     * and decoderType further down.
     */
    private int audioChannel;
    private int bufferSize;
    private int videoCodec;
    /**
     * Starts at 2 rather than 0, so getVolume returns 2 on a new instance.
     */
    private int volume = 2;
    private int speedLevel;
    /**
     * seekOffset, sampleRate, maxBitrate, maxCacheSize, preloadCount and retryLimit all start at
     * -1, and their getters return -1 until a setter runs.
     */
    private int seekOffset = -1;
    /**
     * bufferTimeout and timeoutSeconds both default to 60 but are stored separately, so changing
     * one leaves the other at 60.
     */
    private int bufferTimeout = 60;
    private int sampleRate = -1;
    /**
     * windowSize is the only field that defaults to 30.
     */
    private int windowSize = 30;
    private int maxBitrate = -1;
    /**
     * minBitrate, startPosition, playbackSpeed and prefetchMode each default to 1. Nothing relates
     * minBitrate to maxBitrate, so on a new instance they read 1 and -1.
     */
    private int minBitrate = 1;
    private int startPosition = 1;
    /**
     * The explicit 0 here equals the int default.
     */
    private int quality = 0;
    /**
     * seekStep shares volume's default of 2.
     */
    private int seekStep = 2;
    private int decoderType;
    private int maxCacheSize = -1;
    private int preloadCount = -1;
    private int retryLimit = -1;
    private int playbackSpeed = 1;
    private int timeoutSeconds = 60;
    private int prefetchMode = 1;
    /**
     * Null until setSettingsBundle is called.
     */
    private SettingsBundle settingsBundle;

    /**
     * Has one slot for each ParamGroup type, and each slot is null until set. Setters keep the
     * reference they are given without copying it, so a group object placed in two bundles is
     * changed for both when either is modified.
     */
    public static class SettingsBundle {
        private ParamGroupA groupA;
        private ParamGroupB groupB;
        private ParamGroupC groupC;
        private ParamGroupD groupD;
        private ParamGroupE groupE;
        private ParamGroupF groupF;
        private ParamGroupG groupG;
        public void setGroupG(ParamGroupG groupG) {
            this.groupG = groupG;
        }

        public ParamGroupG getGroupG() {
            return groupG;
        }


        public void setGroupE(ParamGroupE groupE) {
            this.groupE = groupE;
        }

        public void setGroupD(ParamGroupD groupD) {
            this.groupD = groupD;
        }

        public void setGroupF(ParamGroupF groupF) {
            this.groupF = groupF;
        }

        public ParamGroupF getGroupF() {
            return groupF;
        }

        public ParamGroupD getGroupD() {
            return groupD;
        }

        public ParamGroupE getGroupE() {
            return groupE;
        }

        public void setGroupC(ParamGroupC groupC) {
            this.groupC = groupC;
        }

        public void setGroupB(ParamGroupB groupB) {
            this.groupB = groupB;
        }

        public ParamGroupC getGroupC() {
            return groupC;
        }

        public ParamGroupB getGroupB() {
            return groupB;
        }

        public void setGroupA(ParamGroupA groupA) {
            this.groupA = groupA;
        }

        public ParamGroupA getGroupA() {
            return groupA;
        }
    }

    /**
     * Three ints that start at 0 and accept any value. Groups B through G repeat this exact shape
     * as separate types, so an object of one group type cannot be stored in another group's slot.
     */
    public static class ParamGroupA {
        private int first;
        private int second;
        private int third;

        public int getFirst() {
            return first;
        }

        public int getThird() {
            return third;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setThird(int third) {
            this.third = third;
        }
    }

    /**
     * Same three-int shape as ParamGroupA; the separate type ties it to the groupB slot only.
     */
    public static class ParamGroupB {
        private int first;
        private int second;
        private int third;

        public int getFirst() {
            return first;
        }

        public int getThird() {
            return third;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setThird(int third) {
            this.third = third;
        }
    }

    public static class ParamGroupC {
        private int first;
        private int second;
        private int third;

        public int getFirst() {
            return first;
        }

        public int getThird() {
            return third;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setThird(int third) {
            this.third = third;
        }
    }

    /**
     * Same shape again, used only by the groupD slot.
     */
    public static class ParamGroupD {
        private int first;
        private int second;
        private int third;

        public int getFirst() {
            return first;
        }

        public int getThird() {
            return third;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setThird(int third) {
            this.third = third;
        }
    }

    public static class ParamGroupE {
        private int first;
        private int second;
        private int third;

        public int getFirst() {
            return first;
        }

        public int getThird() {
            return third;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setThird(int third) {
            this.third = third;
        }
    }

    /**
     * Same shape, used only by the groupF slot.
     */
    public static class ParamGroupF {
        private int first;
        private int second;
        private int third;

        public int getFirst() {
            return first;
        }

        public int getThird() {
            return third;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setThird(int third) {
            this.third = third;
        }
    }

    /**
     * Same shape, used only by the groupG slot; like the others, its fields read 0 until set.
     */
    public static class ParamGroupG {
        private int first;
        private int second;
        private int third;

        public int getFirst() {
            return first;
        }

        public int getThird() {
            return third;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setThird(int third) {
            this.third = third;
        }
    }


    public void setSettingsBundle(SettingsBundle settingsBundle) {
        this.settingsBundle = settingsBundle;
    }

    /**
     * Returns the stored reference, so a caller can change its groups in place; null means no
     * bundle has been set.
     */
    public SettingsBundle getSettingsBundle() {
        return settingsBundle;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getQuality() {
        return quality;
    }

    public void setSeekStep(int seekStep) {
        this.seekStep = seekStep;
    }

    public int getSeekStep() {
        return seekStep;
    }

    public void setDecoderType(int decoderType) {
        this.decoderType = decoderType;
    }

    public int getDecoderType() {
        return decoderType;
    }

    public void setMaxCacheSize(int maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public int getMaxCacheSize() {
        return maxCacheSize;
    }

    public void setPreloadCount(int preloadCount) {
        this.preloadCount = preloadCount;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    /**
     * The field is an int that defaults to 1, so it can only hold whole-number values.
     */
    public void setPlaybackSpeed(int playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    public int getPlaybackSpeed() {
        return playbackSpeed;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setPrefetchMode(int prefetchMode) {
        this.prefetchMode = prefetchMode;
    }

    public int getPrefetchMode() {
        return prefetchMode;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }

    public void setVideoCodec(int videoCodec) {
        this.videoCodec = videoCodec;
    }

    public int getVideoCodec() {
        return videoCodec;
    }

    public void setAudioChannel(int audioChannel) {
        this.audioChannel = audioChannel;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setSpeedLevel(int speedLevel) {
        this.speedLevel = speedLevel;
    }

    public int getSpeedLevel() {
        return speedLevel;
    }

    /**
     * Any int is accepted, including -1, which is also the start value, so a getter result of -1
     * cannot tell a reset apart from a value that was never set.
     */
    public void setSeekOffset(int seekOffset) {
        this.seekOffset = seekOffset;
    }

    public int getSeekOffset() {
        return seekOffset;
    }

    public void setBufferTimeout(int bufferTimeout) {
        this.bufferTimeout = bufferTimeout;
    }

    public int getBufferTimeout() {
        return bufferTimeout;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public int getWindowSize() {
        return windowSize;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    /**
     * Stores any value, including one greater than maxBitrate, because no ordering between the two
     * is enforced here.
     */
    public void setMinBitrate(int minBitrate) {
        this.minBitrate = minBitrate;
    }

    public int getMinBitrate() {
        return minBitrate;
    }
}
