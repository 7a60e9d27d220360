package com.dravetra.kuaicai.model.entity;

/**
 * EventBus event: a speed-up finished in game 0 (Get), 1 (Tree) or 2 (Foot).
 */
public class SpeedSuccessEntity {
    private int game;

    public SpeedSuccessEntity(int game) {
        this.game = game;
    }

    public int getGame() {
        return game;
    }
}
