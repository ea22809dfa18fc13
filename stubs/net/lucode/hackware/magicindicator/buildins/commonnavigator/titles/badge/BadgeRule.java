package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Stand-in for MagicIndicator 1.7.0's BadgeRule: a badge's edge is offset pixels from anchor. */
public class BadgeRule {

    private final BadgeAnchor anchor;
    private final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
