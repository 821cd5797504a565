/*
 * Declares a lambda-friendly callback that applies a data transform to a magic circle, given an
 * entity snapshot, linear time ratio and tick step.
 */
package net.lantanex.warborncore.magiccircles.types.transformations.data;

import net.lantanex.warborncore.magiccircles.types.EntitySnapshot;
import net.lantanex.warborncore.magiccircles.types.magiccircle.MagicCircleData;

@FunctionalInterface
public interface DataTransformExecutable {
    void execute(EntitySnapshot entitySnapshot, MagicCircleData magicCircle, float transformTimeRatioLinear, float tickStep);
}
