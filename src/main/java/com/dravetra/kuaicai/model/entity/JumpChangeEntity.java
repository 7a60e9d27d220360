package com.dravetra.kuaicai.model.entity;

/**
 * EventBus event posted after a game opens the main screen from its coin figure: asks for the
 * exchange tab.
 */
public class JumpChangeEntity {
}
