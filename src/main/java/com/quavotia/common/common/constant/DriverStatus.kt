/*
 * Because the constant's name is what gets stored, renaming a constant leaves values saved earlier
 * unmatched.
 */
package com.quavotia.common.common.constant

/**
 * The driver's work status; its name is what SettingsStore.currentDriverStatus keeps.
 * GO_WORK: not set out yet (the 出车 button shows), START_ORDER: taking orders,
 * PAUSE_ORDER: taking a break, CAR_MACHINE_ONLINE: the car's terminal takes the orders.
 */
enum class DriverStatus {
    GO_WORK,
    START_ORDER,
    PAUSE_ORDER,
    CAR_MACHINE_ONLINE
}
