package com.sydatia.economyterm;

import android.view.LayoutInflater;

import app.binding.QuizBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin function that inflates QuizBinding. QuizActivity passes INSTANCE to
 * BaseActivity.
 */
final class BindingInflater extends Lambda implements Function1 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public final QuizBinding inflate(LayoutInflater it) {
        QuizBinding binding = QuizBinding.inflate(it);
        return binding;
    }

    @Override
    public Object invoke(Object o) {
        return inflate((LayoutInflater) o);
    }

    BindingInflater() {
        // Arity 1 matches Function1.
        super(1);
    }
}
