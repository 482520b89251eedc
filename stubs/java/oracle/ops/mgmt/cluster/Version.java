// Stand-in for the cluster library's version holder.
package oracle.ops.mgmt.cluster;

public class Version
{
}
