/*
 * Builds Effect instances from parameters by putting them into an Attribute, serializing it with
 * toString and passing the string to Effect.makeEffect with the matching type code. Any native
 * creation failure therefore reaches the caller as an EffectException.
 */
package com.privetix.meditor.effect;

import com.privetix.meditor.attr.Attribute;
import com.privetix.meditor.attr.AttributeFactory;
import com.privetix.meditor.base.EffectException;
import com.privetix.meditor.model.PointF2;

public class EffectFactory {

    private static final String TAG = EffectFactory.class.getName();

    /**
     * 创建一个新的空白滤镜，无任何效果
     */
    public static Effect makeNoneFilter() throws EffectException{
        return Effect.makeEffect(Effect.kFilterEffect, AttributeFactory.makeNoneFilterAttrs().toString());
    }

    /**
     * 创建一个暗角滤镜
     * @param centerPoint 中心点坐标, x,y为中心点分别占屏幕的比值
     * @param start 暗角开始的比例（0~1）
     * @param end 暗角到达最暗的比例（0~1）
     */
    public static Effect makeVignetteFilter(PointF2 centerPoint, float start, float end) throws EffectException {
        return Effect.makeEffect(Effect.kFilterEffect,
                AttributeFactory.makeVignetteFilterAttrs(centerPoint, start, end).toString());
    }

    /**
     * 创建一个漩涡滤镜
     */
    public static Effect makeSwirlFilter() throws EffectException{
        return Effect.makeEffect(Effect.kFilterEffect, AttributeFactory.makeSwirlFilterAttrs().toString());
    }

    /**
     * Builds its Attribute inline under the keys axis and step instead of through
     * AttributeFactory, and uses kSinPathEffect rather than kFilterEffect. Both ints are passed on
     * without any range check.
     */
    public static Effect makeSinPathEffect(int axis, int step) throws EffectException{
        Attribute attrs = new Attribute();
        attrs.putInt("axis", axis);
        attrs.putInt("step", step);
        return Effect.makeEffect(Effect.kSinPathEffect, attrs.toString());
    }
}
