// Stand-in for the remembrance-day feature module's database module, handed to the database config in App.
package com.bafenyi.remembrance.core.data;

public class RemembranceModule {
}
