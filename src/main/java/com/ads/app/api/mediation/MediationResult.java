package com.ads.app.api.mediation;

/**
 * The outcome of a mediated load, kept on its session.
 */
public class MediationResult {
}
