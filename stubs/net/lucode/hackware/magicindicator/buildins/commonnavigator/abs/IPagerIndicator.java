// Replacement for MagicIndicator's indicator contract (not served). The app's adapters give none, so CommonNavigator
// draws no indicator line.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
