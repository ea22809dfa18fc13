package net.lucode.hackware.magicindicator.abs;

/** Stand-in for MagicIndicator 1.7.0's IPagerNavigator: what MagicIndicator drives. */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageSelected(int position);

    void notifyDataSetChanged();
}
