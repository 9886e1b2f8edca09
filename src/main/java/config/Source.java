package config;

/**
 * What a SerialTask can be built from; SerialTask keeps nothing of it and calls no member.
 */
public interface Source {
}
