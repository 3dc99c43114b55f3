/*
 * Keeps one named timer per tag; each timer records checkpoints as milliseconds since its own
 * creation and logs them under its tag.
 */
package com.ralrotia.boot.profile;

import com.ralrotia.commonutils.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;

public class Profiler {
    private static HashMap<String, Profiler> instances = new HashMap<>();
    private String tag = "profile";
    private ArrayList<Checkpoint> checkpoints;
    private long startTime = 0;

    /**
     * Synchronized so that two threads asking for the same tag get one shared instance instead of
     * each creating one.
     */
    public static synchronized Profiler getInstance(String tag) {
        Profiler refer = instances.get(tag);
        if (refer == null) {
            refer = new Profiler(tag);
            instances.put(tag, refer);
        }
        return refer;
    }

    private Profiler(String tag) {
        this.tag = tag;
        checkpoints = new ArrayList<>();
        startTime = System.currentTimeMillis();
        Logger.log(this.tag, "init");
    }

    public void addCheckpoint(String name) {
        // elapsed counts from construction; interval is the gap since the previous checkpoint,
        // e.g. checkpoints at 120 and 450 ms give 330, and the first checkpoint measures from 0.
        long elapsed = System.currentTimeMillis() - startTime;
        long lastElapsed = 0;
        if (checkpoints.size() > 0) {
            lastElapsed = checkpoints.get(checkpoints.size()-1).elapsed;
        }
        long interval = elapsed - lastElapsed;
        Logger.log(tag, name + ": " + elapsed);
        checkpoints.add(new Checkpoint(name, elapsed, interval));
    }

    public class Checkpoint {
        public long elapsed;
        public Checkpoint(String name, long elapsed, long interval) {
            this.elapsed = elapsed;
        }
    }

}
