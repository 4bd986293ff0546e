/*
 * Exposes MainBinding.inflate as a function object mapping a LayoutInflater to MainBinding.
 */
package com.sydatia.economyterm

import android.view.LayoutInflater
import app.binding.MainBinding

object  BindingInflater: (LayoutInflater) -> MainBinding{
    override fun invoke(inflater: LayoutInflater): MainBinding = MainBinding.inflate(inflater)
}
