/*
 * Starts a single confetti party on a KonfettiView.
 */
package com.syrino.android.extensions

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Spread
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.xml.KonfettiView
import java.util.concurrent.TimeUnit

/** Lets confetti fall from the whole top edge of the view for a few seconds. */
fun KonfettiView.startRainParty()
{
    // The emitter runs 4 seconds at 80 pieces per second, so 320 pieces in all. They start
    // anywhere between the top-left and top-right corners and head at angle 90, straight down, at
    // 0 to 15 speed.
    start(
        Party(
            speed = 0f,
            maxSpeed = 15f,
            damping = 0.9f,
            angle = 90,
            spread = Spread.ROUND,
            colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
            position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0)),
            emitter = Emitter(duration = 4, TimeUnit.SECONDS).perSecond(80)
        )
    )
}
