package app.imageload

import java.util.UUID

import z3.Target

/**
 * A [Request] that holds the [Target] it was made for.
 */
class TargetRequest(requestId: UUID, private val target: Target<*>) : Request
