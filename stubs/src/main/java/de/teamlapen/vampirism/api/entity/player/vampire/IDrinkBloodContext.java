// Stand-in for Vampirism's IDrinkBloodContext: where drunk blood came from.
package de.teamlapen.vampirism.api.entity.player.vampire;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public interface IDrinkBloodContext {
    Optional<LivingEntity> getEntity();

    Optional<ItemStack> getStack();

    Optional<BlockState> getBlockState();

    Optional<BlockPos> getBlockPos();
}
