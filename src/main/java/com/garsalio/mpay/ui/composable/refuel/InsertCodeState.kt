/*
 * Four singleton states, so a when over InsertCodeState needs no else branch.
 */
package com.garsalio.mpay.ui.composable.refuel

sealed class InsertCodeState {
    object StateOne : InsertCodeState()
    object StateTwo : InsertCodeState()
    object StateThree : InsertCodeState()
    object StateFour : InsertCodeState()
}
