package app.network

import app.tasks.ActionLambda
import app.effects.ComposeEffects
import app.widgets.EffectTarget
import kotlinx.coroutines.flow.FlowCollector

/** Emits the first state that is not [ConstraintMet], or [ConstraintMet] when every state is met. */
val emitFirstUnmetState: suspend FlowCollector<ConstraintState>.(Array<ConstraintState>) -> Unit = { states ->
    emit(states.firstOrNull { it != ConstraintMet } ?: ConstraintMet)
}

/** Runs [action] on the value held by [holder]; the lambda's own arguments are not used. */
fun collectInto(holder: ComposeEffects, action: ActionLambda): suspend (Any?, Any?) -> Unit = { _, _ ->
    action.invoke(holder.value as EffectTarget)
}
