package app.core.inject.component;

/**
 * Marks a Dagger component that can be handed to a component holder to build a child component.
 */
public interface DaggerComponent {
}
