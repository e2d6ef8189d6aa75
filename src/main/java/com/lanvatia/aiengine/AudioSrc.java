/*
 * Tags the source passed to Engine.start: InnerRecorder carries a RecordParam and selects
 * EvalByRecord, OuterFeed selects EvalByFeed.
 */
package com.lanvatia.aiengine;

import com.lanvatia.media.RecordParam;

public abstract class AudioSrc {

    public static class InnerRecorder extends AudioSrc {
        public final RecordParam recordParam;
        public InnerRecorder() {
            super();
            recordParam = new RecordParam();
        }
    }

    public static class OuterFeed extends AudioSrc {
    }

}
