// Stands in for crystalrangeseekbar's OnRangeSeekbarChangeListener: told the selected range.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
