package com.evdedex.infra.model.types

/** Why a connection step failed, beyond its error kind. */
interface FailureReason
