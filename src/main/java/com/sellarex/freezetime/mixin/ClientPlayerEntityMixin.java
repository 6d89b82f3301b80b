package com.sellarex.freezetime.mixin;

import com.sellarex.freezetime.FreezetimeState;

import net.minecraft.class_10185;
import net.minecraft.class_243;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevent the local player from receiving input/velocity while Freezetime
 * is active.
 */
@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {
	/**
	 * Runs at the start of every call, so the input and motion reset here precede the method's own
	 * handling.
	 */
	@Inject(method = "method_6007", at = @At("HEAD"))
	private void freezetime$lockMovement(CallbackInfo ci) {
		if (!FreezetimeState.enabled) {
			return;
		}
		class_746 self = (class_746) (Object) this;
		// Disable all local input contribution
		if (self.field_3913 != null) {
			// Guarded because field_3913 can be null.
			self.field_3913.field_54155 = class_10185.field_54098;
		}
		// Zero movement each tick before base code applies inputs
		self.method_18799(class_243.field_1353);
	}
}
