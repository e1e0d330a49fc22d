/*
 * Entry points for creating flows. flow wraps a suspending block that emits through a
 * FlowCollector, and callbackFlow wraps a block that sends values into a ProducerScope channel.
 */
package app.common

import kotlin.BuilderInference

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.CallbackFlowBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public fun <T> flow(@BuilderInference block: suspend FlowCollector<T>.() -> Unit): Flow<T> =
    BlockFlow(block)

public fun <T> callbackFlow(@BuilderInference block: suspend ProducerScope<T>.() -> Unit): Flow<T> =
    CallbackFlowBuilder(block)
