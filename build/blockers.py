#!/usr/bin/env python3
"""blockers.py FILE : after `CLOSURE=-v python3 build/closure.py FILE > /tmp/closure.txt`,
walks the references from FILE through the left-out files and prints, nearest first, the files
that carry errors of their own (the blockers), with the path that reaches them and their errors."""
import os, re, sys, collections
start=sys.argv[1]
log=sys.argv[2] if len(sys.argv)>2 else '/tmp/closure.txt'
per=collections.OrderedDict(); cur=None
for l in open(log).read().split('\n'):
    if re.match(r'^\S+\.java$', l): cur=l; per[cur]=[]
    elif l.startswith('    ') and cur: per[cur].append(l.strip())
left=[l.strip() for l in open('build/left-out.txt') if l.strip().endswith('.java')]
dups=set(l.strip() for l in open('build/duplicates.txt') if not l.startswith('#'))
left=[f for f in left if f not in dups]
def pkg_of(path):
    m=re.search(r'src/main/java/(.*)/[^/]+\.java$',path); return m.group(1).replace('/','.') if m else ''
byname=collections.defaultdict(list)
for f in left: byname[os.path.basename(f)[:-5]].append(f)
src={}
def refs(f):
    if f not in src:
        t=open(f,errors='ignore').read(); src[f]=t
    t=src[f]; p=pkg_of(f); out=[]
    for w in set(re.findall(r'\b[A-Z][A-Za-z0-9_$]*\b',t)):
        for g in byname.get(w,[]):
            if g==f: continue
            gp=pkg_of(g)
            if gp==p or (gp+'.'+w) in t or ('import '+gp+'.*') in t: out.append(g)
    return out
seen={start:None}; q=collections.deque([start]); order=[]
while q:
    f=q.popleft(); order.append(f)
    for g in refs(f):
        if g not in seen: seen[g]=f; q.append(g)
n=0
for f in order:
    if per.get(f):
        path=[]; x=f
        while x: path.append(os.path.basename(x)[:-5]); x=seen[x]
        print(' <- '.join(path))
        for e in per[f][:6]: print('      ',e[:160])
        n+=1
        if n>=int(os.environ.get('N','40')): break
