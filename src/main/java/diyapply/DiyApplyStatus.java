package diyapply;

/** Whether the DIY theme can be applied now or must first be unlocked with an ad. */
public enum DiyApplyStatus {
    APPLY,
    AD_UNLOCK
}
