/*
 * Lets other code write the Camera's detached flag through a Mixin-generated setter.
 */
package net.tallato.voxelizedfurniture.mixin;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Camera.class)
public interface CameraAccessor {

    /**
     * Mixin infers the target field from the setter name, since none is given.
     */
    @Accessor
    void setDetached(boolean detached);
}
