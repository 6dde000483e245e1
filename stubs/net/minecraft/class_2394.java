// Stand-in for ParticleEffect.
package net.minecraft;

public interface class_2394 {}
