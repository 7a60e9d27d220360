package com.dravetra.kuaicai.model.entity;

/**
 * EventBus event: a game packet was taken, so the game screen reloads.
 */
public class GameSuccessEntity {
}
