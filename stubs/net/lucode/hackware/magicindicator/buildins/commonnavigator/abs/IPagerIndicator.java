package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** Stand-in for MagicIndicator 1.7.0's IPagerIndicator: marks the selected tab. */
public interface IPagerIndicator {

    void onPageSelected(int position);

    void onPositionDataProvide(List<PositionData> dataList);
}
