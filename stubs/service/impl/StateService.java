// Stand-in for the keyboard host's state service (host program, not in this tree): named value pipelines.
package service.impl;

import java.util.HashMap;
import java.util.Map;

import pipeline.StatePipeline;

public final class StateService {
    private final Map<String, StatePipeline> pipelines = new HashMap<>();

    public synchronized StatePipeline obtainPipeline(String module, String key) {
        String name = module + "/" + key;
        StatePipeline pipeline = pipelines.get(name);
        if (pipeline == null) {
            pipeline = new StatePipeline(name, this);
            pipelines.put(name, pipeline);
        }
        return pipeline;
    }

    public synchronized void remove(StatePipeline pipeline) {
        pipelines.remove(pipeline.name);
    }
}
