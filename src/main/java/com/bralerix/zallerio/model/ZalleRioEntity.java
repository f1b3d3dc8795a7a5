package com.bralerix.zallerio.model;

import java.util.List;

/** The cool-font list the backend returns. */
public class ZalleRioEntity {
    public List<ZalleRioResouce> list;
}
